/*
 * Requests one page of send records and reposts the results on mEventBus. Success becomes a
 * SendRecordListEvent, and any ErrorEvent received is wrapped in a BaseErrorEvent. Callers get
 * results only as bus events, never as return values.
 */
package com.milavan.commonsharelibrary.net.request;

import android.content.Context;

import com.milavan.commonsharelibrary.etc.ConstantLib;
import com.milavan.commonsharelibrary.event.BaseErrorEvent;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.event.SendRecordListEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.net.domain.SendRecordListDTO;
import com.milavan.commonsharelibrary.net.mtop.sendrecord.MtopMilavanStationGetSendReocrdRequest;
import com.milavan.commonsharelibrary.net.mtop.sendrecord.MtopMilavanStationGetSendReocrdResponse;

import java.util.List;

public class StationSentRecordBusiness extends BaseMTopBusiness {
    private Context context;

    public StationSentRecordBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
        this.context = context;
    }


    /**
     * The page arguments go to the request unchanged. ConstantLib.SENT_RECORD_GET_LIST_TYPE is
     * passed along as the request type tag.
     */
    public void getAuthorizedFriendList(boolean filterPayed, int pageIndex, int pageSize) {
        MtopMilavanStationGetSendReocrdRequest request = new MtopMilavanStationGetSendReocrdRequest();
        request.setFilterPayed(filterPayed);
        request.setPageIndex(pageIndex);
        request.setPageSize(pageSize);

        startRequest(request, MtopMilavanStationGetSendReocrdResponse.class,
                ConstantLib.SENT_RECORD_GET_LIST_TYPE);

    }

    public void onEvent(MtopMilavanStationGetSendReocrdResponse event) {
        // When the event or its data is null nothing is posted, so listeners get neither a list
        // nor an error. The model inside a posted event may itself be null.
        if (event != null && event.getData() != null) {
            if (event.getData() != null) {
                List<SendRecordListDTO> model = event.getData().getModel();
                mEventBus.post(new SendRecordListEvent(model));
            }
        }
    }

    public void onEvent(ErrorEvent event) {
        mEventBus.post(new BaseErrorEvent(event));
    }

}
