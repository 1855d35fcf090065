/*
 * Presenter for one order's evaluation. A shared instance forwards the detail fetch and the
 * evaluation submit to EvaluateOrderBusiness, and its onEvent handlers pass each result, or any
 * error, straight to the view set through setView.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.presenter.api.IGetEvaluteDetailRequest;
import com.milavan.cainiaostation.activitys.view.IEvaluateDetailView;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.EvaluateDetailSubmitEvent;
import com.milavan.cainiaostation.eventbus.event.EvaluateOrderDetailEvent;
import com.milavan.cainiaostation.net.param.EvaluateSubmitInfo;
import com.milavan.cainiaostation.net.request.EvaluateOrderBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

/**
 * 订单评价详情Biz实现层
 */
public class EvaluateOrderDetailPresentImpl extends BaseImpl implements IGetEvaluteDetailRequest {

    /**
     * One shared instance, created on the first getInstance call.
     */
    private static EvaluateOrderDetailPresentImpl evaluateOrderDetailPresentImpl;

    /**
     * Synchronized so that concurrent first calls create a single instance; the context from that
     * first call is kept, and later contexts are ignored.
     */
    public static synchronized EvaluateOrderDetailPresentImpl getInstance(Context context) {

        if (evaluateOrderDetailPresentImpl == null) {
            evaluateOrderDetailPresentImpl = new EvaluateOrderDetailPresentImpl(context);
        }

        return evaluateOrderDetailPresentImpl;
    }

    /**
     * Replaced on each setView; the handlers assume it is non-null.
     */
    private IEvaluateDetailView view;
    private Context               context;
    private EvaluateOrderBusiness business;

    private EvaluateOrderDetailPresentImpl(Context context) {
        this.context = context;
        business = new EvaluateOrderBusiness(context);
    }

    public void setView(IEvaluateDetailView view) {
        this.view = view;
    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return business;
    }

    @Override
    public void getEvaluateOrderDetail(long stationId, String proxyOrderCode) {
        // Only starts the request; the detail comes back through the EvaluateOrderDetailEvent
        // handler.
        business.getEvaluateOrderDetail(stationId, proxyOrderCode);
    }

    @Override
    public void submitEvaluateDetail(EvaluateSubmitInfo info) {
        // The outcome comes back through the EvaluateDetailSubmitEvent handler as a success flag.
        business.submitEvaluateOrderDetail(info);
    }

    /**
     * 监听提交评价接口
     *
     * @param event
     */
    public void onEvent(EvaluateDetailSubmitEvent event) {
        // Passes only the success flag; no other data from the event reaches the view.
        view.submitDetailViewCallback(event.isSuccess());
    }

    /**
     * 监听获取评价接口
     *
     * @param event
     */
    public void onEvent(EvaluateOrderDetailEvent event) {
        view.refEvaluateDetailView(event.getEvaluateOrderDetailDTO());
    }

    /**
     * 监听ErrorEvent而做处理
     *
     * @param event
     */
    public void onEvent(BaseErrorEvent event) {
        // Every error is forwarded whole without checking its request type, so the view must tell
        // a failed fetch from a failed submit.
        view.requestError(event);
    }
}
