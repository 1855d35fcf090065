/*
 * Presenter that fetches the statistics of sent-package messages for a location and station. It
 * forwards the request to its own SentPackageBusiness and passes the DTO, or the whole error
 * event, to the view set through setView.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.presenter.api.ISentPackageRequest;
import com.milavan.cainiaostation.activitys.view.ISentPackageView;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.SentPackageMessageEvent;
import com.milavan.cainiaostation.net.request.SentPackageBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

/**
 * 获取寄件客态消息统计实现层
 */
public class GetSentPackageMessagePresenterImpl extends BaseImpl implements ISentPackageRequest {

    private SentPackageBusiness sentPackageBusiness;
    private ISentPackageView mView;

    public void setView(ISentPackageView view) {
        this.mView = view;
    }


    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return sentPackageBusiness;
    }

    /**
     * Not a shared instance: each presenter builds and owns its own business object.
     */
    public GetSentPackageMessagePresenterImpl(Context context) {
        sentPackageBusiness = new SentPackageBusiness(context);
    }

    /**
     * 获取寄件派送信息
     *
     * @param lat
     * @param lng
     * @param stationId
     */
    @Override
    public void getSentPackageMessageRequest(double lat, double lng, long stationId) {
        // The location and station id are passed on unchanged; the result arrives as a
        // SentPackageMessageEvent.
        sentPackageBusiness.getSentPackageMessageRequest(lat, lng, stationId);
    }

    /**
     * 监听客态信息统计接口返回结果
     *
     * @param event
     */
    public void onEvent(SentPackageMessageEvent event) {
        // The DTO from the event goes to the view without any null check.
        mView.getSentPackageMessageView(event.getSentPackageDTO());
    }

    /**
     * 监听ErrorEvent而做处理
     *
     * @param event
     */
    public void onEvent(BaseErrorEvent event) {
        // Every error is forwarded without checking its request type.
        mView.requestErrorRefView(event);
    }
}
