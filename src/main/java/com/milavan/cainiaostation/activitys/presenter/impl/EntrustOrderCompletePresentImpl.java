/*
 * Presenter that loads one entrust order's detail for the completion screen.
 * getEvaluateIntrustDetail passes the station and order id to EntrustOrderDetailMtopBusiness. The
 * two onEvent overloads then send either the order model or a toast to IEntrustOrderCompleteView.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.view.IEntrustOrderCompleteView;
import com.milavan.cainiaostation.eventbus.event.EntrustOrderDetailEvent;
import com.milavan.cainiaostation.eventbus.event.GetEvaluateIntrustDetailErrorEvent;
import com.milavan.cainiaostation.net.mtop.crowdsource.orderdetail.EntrustOrderDetailMtopBusiness;
import com.milavan.cainiaostation.net.mtop.crowdsource.orderdetail.MtopMilavanStationStationproxyGetProxyOrderDetailResponseData;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class EntrustOrderCompletePresentImpl extends BaseImpl {


    private IEntrustOrderCompleteView mView;
    EntrustOrderDetailMtopBusiness mOrderDetailBusiness;


    public EntrustOrderCompletePresentImpl(Context context, IEntrustOrderCompleteView view){
        mView = view;
        mOrderDetailBusiness = new EntrustOrderDetailMtopBusiness(context);
    }

    /**
     * Replaces the view that was passed to the constructor.
     */
    public void setView(IEntrustOrderCompleteView view){
        mView = view;
    }

    public void getEvaluateIntrustDetail(String orderId, Long stationId){
        // The business call takes the station id first and the order id second, the opposite of
        // this method's parameter order.
        mOrderDetailBusiness.getEntrustOrderDetail(stationId, orderId);
    }

    public void onEvent(EntrustOrderDetailEvent event) {
        MtopMilavanStationStationproxyGetProxyOrderDetailResponseData reponseData = event.getOrderDetailResponseData();
        // The mask is hidden here only on the empty path, when the response or its model is null.
        // The success path passes the model to updataView without touching the mask.
        if (reponseData != null && reponseData.getModel() != null) {
            mView.updataView(reponseData.getModel());
        } else {
            mView.showProgressMask(false);
            mView.showToast(R.string.entrust_order_complete_server_data_null);
        }
    }

    public void onEvent(final GetEvaluateIntrustDetailErrorEvent event) {
        mView.showProgressMask(false);
        // Network failures get the shared network string. Any other failure gets the order-detail
        // message.
        if (event.isNetworkError()) {
            mView.showToast(R.string.network_error);
        } else {
            mView.showToast(R.string.crowdsource_orderdetail_info);
        }
    }



    @Override
    public BaseMTopBusiness getBusiness() {
        return mOrderDetailBusiness;
    }

    @Override
    protected void responseType() {

    }

}
