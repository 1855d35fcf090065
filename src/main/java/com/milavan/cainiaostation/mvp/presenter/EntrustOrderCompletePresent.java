/*
 * Backs the entrust-order completion screen: it requests the order detail for a station and order
 * code, then reacts to the result events on the bus. A reply carrying a model is passed to the
 * view, while an empty reply or a failure hides the progress mask and shows a toast. setView lets
 * a new view take over the presenter, and later results then go to that view.
 */
package com.milavan.cainiaostation.mvp.presenter;

import android.content.Context;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.eventbus.event.EntrustOrderDetailEvent;
import com.milavan.cainiaostation.eventbus.event.GetEvaluateIntrustDetailErrorEvent;
import com.milavan.cainiaostation.mvp.view.IEntrustOrderCompleteView;
import com.milavan.cainiaostation.net.mtop.crowdsource.orderdetail.EntrustOrderDetailMtopBusiness;
import com.milavan.cainiaostation.net.mtop.crowdsource.orderdetail.MtopMilavanStationStationproxyGetProxyOrderDetailResponseData;

import unnamed.BaseBusiness;
import unnamed.BaseMvpPresenter;

public class EntrustOrderCompletePresent extends BaseMvpPresenter {
    
    private IEntrustOrderCompleteView mView;
    EntrustOrderDetailMtopBusiness mOrderDetailBusiness;

    public EntrustOrderCompletePresent(Context context, IEntrustOrderCompleteView view) {
        this.mView = view;
        mOrderDetailBusiness = new EntrustOrderDetailMtopBusiness(context);
    }

    public void setView(IEntrustOrderCompleteView view){
        this.mView = view;
    }

    /**
     * 根据委托单 id ，获取委托单详情
     */
    public void getEvaluateIntrustDetail(String entrustId, Long stationId){
        // The business call takes the station first, the reverse of this method's parameter order.
        mOrderDetailBusiness.getEntrustOrderDetail(stationId,entrustId);
    }



    /**
     * 获取委托单详情返回
     *
     * @param event
     */
    public void onEvent(EntrustOrderDetailEvent event) {
        // Only the empty and error paths hide the progress mask here; the success path leaves it
        // untouched.
        MtopMilavanStationStationproxyGetProxyOrderDetailResponseData data
                = event.getOrderDetailResponseData();
        if (data != null && data.getModel() != null) {
            mView.updataView(data.getModel());
        } else {
            mView.showProgressMask(false);
            mView.showToast(R.string.entrust_order_complete_server_data_null);
        }
    }

    /**
     * 获取委托单详情失败
     *
     * @param event
     */
    public void onEvent(GetEvaluateIntrustDetailErrorEvent event) {
        mView.showProgressMask(false);
        if (event.isNetworkError) {
            mView.showToast(R.string.network_error);
        } else {
            mView.showToast(R.string.crowdsource_orderdetail_info);
        }
    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseBusiness getBusiness() {
        return this.mOrderDetailBusiness;
    }
}
