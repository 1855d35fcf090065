/*
 * Loads one page of all evaluations for a station: getAllEvaluationList passes the station, tag
 * and paging values to StationAllEvaluationBusiness. The view then gets either the list DTO or a
 * failure call. Failure is reported from two paths: a data event without a DTO, and a
 * BaseErrorEvent of the all-evaluation request type.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.view.IAllEvaluationView;
import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.AllEvaluationDataEvent;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.net.request.StationAllEvaluationBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class StationAllEvaluationPresentImpl  extends BaseImpl {
    private StationAllEvaluationBusiness business;
    private Context context;
    private IAllEvaluationView evaluationView;

    public StationAllEvaluationPresentImpl(Context context) {
        business = new StationAllEvaluationBusiness(context);
    }


    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return business;
    }

    public void setView(IAllEvaluationView evaluationView) {
        this.evaluationView = evaluationView;
    }

    public void getAllEvaluationList(long stationID,String tagID ,int pageIndex, int pageSize){
        business.getAllEvaluationList(stationID, tagID, pageIndex, pageSize);
    }

    public void onEvent(AllEvaluationDataEvent event) {
        // A null event or a missing DTO counts as failure, so the view gets exactly one of its two
        // callbacks for each data event.
        if (event!=null&&event.getAllEvaluationDTO()!=null){
            evaluationView.getAllEvaluationList(event.getAllEvaluationDTO());
        }else {
            evaluationView.getAllEvaluationListFailed();
        }


    }
    public void onEvent(BaseErrorEvent event) {
        // 90017: request type of the all-evaluation list
        if (event!=null&&event.getErrorEvent()!=null&&event.getErrorEvent().getRequestType()==Constant.STATION_ALL_EVALUATION_TYPE){
            evaluationView.getAllEvaluationListFailed();
        }
    }

}
