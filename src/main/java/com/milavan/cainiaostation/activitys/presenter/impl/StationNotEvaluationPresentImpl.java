/*
 * Presenter for the list of items not yet evaluated. getNotEvaluationList sends the user id and
 * paging values to StationNotEvaluationBusiness. The onEvent handlers route the reply to the view
 * as either a list or a failure. Instances come from the public constructor and need setView
 * before any reply.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.view.INotEvaluationView;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.NotEvaluationDataEvent;
import com.milavan.cainiaostation.net.request.StationNotEvaluationBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

/**
 * 未评价列表逻辑
 */

public class StationNotEvaluationPresentImpl extends BaseImpl {
    private INotEvaluationView evaluationView;
    private StationNotEvaluationBusiness business;
    private Context context;

    public StationNotEvaluationPresentImpl(Context context) {
        business = new StationNotEvaluationBusiness(context);
    }

    public void setView(INotEvaluationView evaluationView) {
        this.evaluationView = evaluationView;
    }

    public void getNotEvaluationList(long userId, int currentPageIndex, int pageSize) {
        business.getNotEvaluationList(userId, currentPageIndex, pageSize);
    }

    /*未评价列表请求后的事件处理*/
    public void onEvent(NotEvaluationDataEvent notevaluationDataEvent) {
        // An empty list is also reported as a failure. For example, a page with 0 items calls
        // getNotEvaluationListFailed rather than passing an empty list.
        if (notevaluationDataEvent != null && notevaluationDataEvent.getNotEvaluationList() != null && notevaluationDataEvent.getNotEvaluationList().size() > 0) {
            evaluationView.getNotEvaluationList(notevaluationDataEvent.getNotEvaluationList());
        } else {
            evaluationView.getNotEvaluationListFailed();
        }
    }

    public void onEvent(BaseErrorEvent baseErrorEvent) {
        // Error events that lack an inner error are dropped.
        if (baseErrorEvent != null && baseErrorEvent.getErrorEvent() != null) {
            // Only errors of the not-evaluated request (type 90017) reach the view.
            if (baseErrorEvent.getErrorEvent().getRequestType() == 90017) {
                evaluationView.getNotEvaluationListFailed();
            }
        }

    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return business;
    }
}
