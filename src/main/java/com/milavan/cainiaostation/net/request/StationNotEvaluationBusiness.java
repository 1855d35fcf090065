package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.NotEvaluationDataEvent;
import com.milavan.cainiaostation.net.domain.NotEvaluationDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.cainiaostation.net.mtop.evaluate.MtopMilavanStationStationcommentListNotCommentedRequest;
import com.milavan.cainiaostation.net.mtop.evaluate.MtopMilavanStationStationcommentListNotCommentedResponse;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import java.util.List;

/**
 * 未评价的驿站请求
 *
 */
public class StationNotEvaluationBusiness extends BaseMTopBusiness {
    private static final int GET_NOT_EVALUATION_LIST = 90017;
    public StationNotEvaluationBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    public void getNotEvaluationList(long stationId,int pageIndex,int pageSize){
        MtopMilavanStationStationcommentListNotCommentedRequest request = new MtopMilavanStationStationcommentListNotCommentedRequest();
        request.setStationId(stationId);
        request.setPageIndex(pageIndex);
        request.setPageSize(pageSize);
        startRequest(request, MtopMilavanStationStationcommentListNotCommentedResponse.class, GET_NOT_EVALUATION_LIST);
    }

    public void onEvent(MtopMilavanStationStationcommentListNotCommentedResponse response){
        if(response != null && response instanceof MtopMilavanStationStationcommentListNotCommentedResponse){
            MtopMilavanStationStationcommentListNotCommentedResponse commentResponse = response;
            if(null != commentResponse){
                STResultModel<List<NotEvaluationDTO>> data = response.getData();
                mEventBus.post(new NotEvaluationDataEvent(data.getModel()));
            }
        }
    }

    public void onEvent(ErrorEvent event) {
        mEventBus.post(new BaseErrorEvent(event));
    }

}
