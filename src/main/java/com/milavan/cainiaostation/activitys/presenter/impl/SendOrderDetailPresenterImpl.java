/*
 * Presenter for the send-order detail screen. querySendOrderDetail and cancleOrder show a progress
 * mask and hand the call to SendOrderDetailBusiness, and the onEvent handlers take
 * QuerySendOrderDetailEvent and CancelSendOrderEvent. Each handler hides the mask first and then
 * reports success or failure, so the mask is cleared on every result event. setView must be called
 * before any request.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.view.ISendOrderOperateView;
import com.milavan.cainiaostation.eventbus.event.CancelSendOrderEvent;
import com.milavan.cainiaostation.eventbus.event.QuerySendOrderDetailEvent;
import com.milavan.cainiaostation.net.request.SendOrderDetailBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

/**
 *
 * 寄件详情ui侧interactor实现类
 */
public class SendOrderDetailPresenterImpl extends BaseImpl {
    private ISendOrderOperateView mView;
    private SendOrderDetailBusiness mBusiness;
    private Context mContext;

    public SendOrderDetailPresenterImpl(Context ctx) {
        this.mContext = ctx;
        mBusiness = new SendOrderDetailBusiness(ctx);
    }

    public void setView(ISendOrderOperateView view) {
        mView = view;
    }

    public void querySendOrderDetail(long stationId, String orderCode) {
        mView.showProgressMask(true);
        mBusiness.querySendOrderDetail(stationId, orderCode);
    }

    public void cancleOrder(long stationId, String orderCode) {
        mView.showProgressMask(true);
        mBusiness.cancleOrder(stationId,orderCode);
    }

    public void onEvent(QuerySendOrderDetailEvent event) {
        mView.showProgressMask(false);
        if (event.isSuccess()) {
            mView.onQueryDetailFinish(true, event.getResult());
        } else {
            // A business error shows the server's message, and any other failure shows the generic
            // network error string. In both cases the view then gets a false finish with a null
            // result.
            if (event.isBizError()) {
                mView.showToast(event.getMessage());
            } else {
                mView.showToast(R.string.common_network_error);
            }
            mView.onQueryDetailFinish(false, null);
        }
    }

    public void onEvent(CancelSendOrderEvent event) {
        mView.showProgressMask(false);
        if (event.isSuccess()) {
            mView.onCancelFinish(true);
        } else {
            if (event.isBizError()) {
                mView.showToast(event.getMessage());
            } else {
                mView.showToast(R.string.common_network_error);
            }
            mView.onCancelFinish(false);
        }
    }

    @Override
    protected void responseType() {
    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return mBusiness;
    }
}
