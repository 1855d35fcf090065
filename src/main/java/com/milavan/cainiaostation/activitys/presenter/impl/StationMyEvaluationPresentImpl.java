/*
 * Presenter for the user's own evaluation list. A request goes to StationMyEvaluationBusiness with
 * the user id and paging values. The reply returns through the onEvent handlers, which report
 * either the list or a failure to the view. The constructor is public rather than a shared
 * instance, and setView must be called before replies arrive.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.view.IMyEvaluationView;
import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.MyEvaluationDataEvent;
import com.milavan.cainiaostation.net.request.StationMyEvaluationBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class StationMyEvaluationPresentImpl extends BaseImpl {
    private IMyEvaluationView evaluationView;
    private StationMyEvaluationBusiness business;
    private Context context;

    public StationMyEvaluationPresentImpl(Context context) {
        business = new StationMyEvaluationBusiness(context);
    }

    public void setView(IMyEvaluationView evaluationView) {
        this.evaluationView = evaluationView;
    }

    public void getMyEvaluationList(long userId, int currentPageIndex, int pageSize) {
        business.getMyEvaluationList(userId, currentPageIndex, pageSize);
    }

    /*我的评价列表请求后的事件处理*/
    public void onEvent(MyEvaluationDataEvent customerDataEvent) {
        // A missing event or list counts as a failure, but an empty list is still passed on as a
        // result.
        if (customerDataEvent != null && customerDataEvent.getTopEvaluationList() != null) {
            evaluationView.getMyEvaluationList(customerDataEvent.getTopEvaluationList());
        } else {
            evaluationView.getMyEvaluationListFailed();
        }
    }

    public void onEvent(BaseErrorEvent baseErrorEvent) {
        // Error events without an inner error are ignored, as are errors from other requests.
        if (baseErrorEvent != null && baseErrorEvent.getErrorEvent() != null) {
            // Only errors of the my-evaluation request (type 90018) are reported.
            if (baseErrorEvent.getErrorEvent().getRequestType() == Constant.STATION_MY_EVALUATION_TYPE) {
                evaluationView.getMyEvaluationListFailed();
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
