/*
 * Runs the send-order list query and reports its outcome through the event bus.
 * querySenderOrderList builds the request and starts it tagged with the send-order request type.
 * The typed response comes back through onEvent, which posts its STResultModel. Failures arrive as
 * ErrorEvent and are forwarded only when their request type matches this query.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.send;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.SenderOrderListByStatusErrorEvent;
import com.milavan.cainiaostation.net.api.IQuerySenderOrderListAPI;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBSimpleSendOrderDTO;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import java.util.List;

public class QuerySendOrdersMtopBusiness extends BaseMTopBusiness implements IQuerySenderOrderListAPI {

    public QuerySendOrdersMtopBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    public void querySenderOrderList(
            boolean filterPayed, int pageNum, int pageSize) {
        MtopMilavanStationStationsendQueryStationSendOrdersRequest request = new MtopMilavanStationStationsendQueryStationSendOrdersRequest();
        request.setFilterPayed(filterPayed);
        request.setPageIndex(pageNum);
        request.setPageSize(pageSize);
        // The response class gives the type the result is delivered as. The request type is the
        // tag that onEvent(ErrorEvent) later compares against.
        startRequest(request, MtopMilavanStationStationsendQueryStationSendOrdersResponse.class, getRequestType());

    }

    public void onEvent(MtopMilavanStationStationsendQueryStationSendOrdersResponse response) {
        // If the response or its data is null, an empty STResultModel is posted instead, so
        // subscribers always receive a result object and never a null.
        if (response != null && response.getData() != null) {
            STResultModel<List<MBSimpleSendOrderDTO>> data = response.getData();
            mEventBus.post(data);
        } else {
            STResultModel<List<MBSimpleSendOrderDTO>> result = new STResultModel<>();
            mEventBus.post(result);
        }

    }

    public void onEvent(ErrorEvent errorEvent) {
        // ErrorEvents carrying any other request type are ignored here. A matching one is wrapped
        // in SenderOrderListByStatusErrorEvent so subscribers can tell this query's failures
        // apart.
        if (errorEvent.getRequestType() == getRequestType()) {
            SenderOrderListByStatusErrorEvent event = new SenderOrderListByStatusErrorEvent(errorEvent);
            mEventBus.post(event);
        }
    }

    /**
     * One constant tags both the outgoing request and the error filter, so the two always agree.
     */
    private static int getRequestType() {
        return Constant.QUERY_STATION_SEND_ORDER_REQUEST_TYPE;
    }
}
