/*
 * Fetches one page of a station's comments, filtered by a tag, and republishes the result as an
 * AllEvaluationDataEvent. The caller supplies the page index and size, so paging state is held
 * outside this class. The request is tagged with Constant.STATION_ALL_EVALUATION_TYPE, and errors
 * are rewrapped as BaseErrorEvent without filtering.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.AllEvaluationDataEvent;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.net.domain.AllEvaluationDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.cainiaostation.net.mtop.evaluate.MtopMilavanStationStationcommentListCommentRequest;
import com.milavan.cainiaostation.net.mtop.evaluate.MtopMilavanStationStationcommentListCommentResponse;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

/**
 * 获取驿站全部评论数据
 *
 */
public class StationAllEvaluationBusiness extends BaseMTopBusiness {

    public StationAllEvaluationBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    /**
     * tagID is sent as the comment tag filter; pageIndex and pageSize are passed through unchanged
     * and are not validated.
     */
    public void getAllEvaluationList(long stationId,String tagID,int pageIndex,int pageSize){
        MtopMilavanStationStationcommentListCommentRequest request =
                new MtopMilavanStationStationcommentListCommentRequest();
        request.setStationId(stationId);
        request.setTag(tagID);
        request.setPageIndex(pageIndex);
        request.setPageSize(pageSize);
        startRequest(request, MtopMilavanStationStationcommentListCommentResponse.class, Constant.STATION_ALL_EVALUATION_TYPE);
    }

    /**
     * A null response or null data posts nothing. Otherwise the model, which may itself be null,
     * is placed in the event.
     */
    public void onEvent(MtopMilavanStationStationcommentListCommentResponse response){
        if (response == null || !(response instanceof MtopMilavanStationStationcommentListCommentResponse)
                || response.getData() == null) {
            return;
        }
        STResultModel<AllEvaluationDTO> data = response.getData();
        mEventBus.post(new AllEvaluationDataEvent(data.getModel()));
    }

    public void onEvent(ErrorEvent response){
        mEventBus.post(new BaseErrorEvent(response));
    }
}
