/*
 * Requests one page of the station's own comment list through MTOP and turns the answer into
 * event-bus events. getMyEvaluationList sends the request, onEvent for the matching response posts
 * a MyEvaluationDataEvent with the model list, and onEvent for ErrorEvent reposts it wrapped in a
 * BaseErrorEvent.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.MyEvaluationDataEvent;
import com.milavan.cainiaostation.net.domain.TopEvaluationDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.cainiaostation.net.mtop.evaluate.MtopMilavanStationStationcommentListMyCommentRequest;
import com.milavan.cainiaostation.net.mtop.evaluate.MtopMilavanStationStationcommentListMyCommentResponse;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import java.util.List;

/**
 * 我的评价
 *
 */
public class StationMyEvaluationBusiness extends BaseMTopBusiness {
    /**
     * Request type passed to startRequest with each comment-list request.
     */
    private static final int GET_MY_EVALUATION_LIST = 90018;
    public StationMyEvaluationBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    public void getMyEvaluationList(long stationId,int pageIndex,int pageSize){
        MtopMilavanStationStationcommentListMyCommentRequest request = new MtopMilavanStationStationcommentListMyCommentRequest();
        request.setStationId(stationId);
        request.setPageIndex(pageIndex);
        request.setPageSize(pageSize);
        startRequest(request, MtopMilavanStationStationcommentListMyCommentResponse.class, GET_MY_EVALUATION_LIST);
    }

    public void onEvent(MtopMilavanStationStationcommentListMyCommentResponse response){
        if(response != null && response instanceof MtopMilavanStationStationcommentListMyCommentResponse){
            MtopMilavanStationStationcommentListMyCommentResponse commentResponse = response;
            if(null != commentResponse){
                STResultModel<List<TopEvaluationDTO>> data = response.getData();
                // A response without data still posts an event, carrying null, so subscribers must
                // handle a missing list.
                mEventBus.post(new MyEvaluationDataEvent(data != null ? data.getModel() : null));
            }
        }
    }

    public void onEvent(ErrorEvent event) {
        // Every ErrorEvent delivered to this object is wrapped and reposted; nothing here checks
        // which request it came from.
        mEventBus.post(new BaseErrorEvent(event));
    }

}
