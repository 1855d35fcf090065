/*
 * Presenter for the entrust order detail page. initParams reads the station id and order code from
 * the Bundle, and getEntrustOrderDetail requests the order with them. The detail reply then copies
 * the order's fields into this presenter, and the view reads them back through the getters.
 * Cancelling and confirming arrival send the order code, station id, status and pick state cached
 * from that reply. Push events compare against the same cached values before prompting a refresh,
 * so the detail must be loaded before these actions act on current data.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;
import android.os.Bundle;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.view.IEntrustOrderDetailView;
import com.milavan.cainiaostation.eventbus.event.AgooCrowdSourceEvent;
import com.milavan.cainiaostation.eventbus.event.CancelProxyOrderEvent;
import com.milavan.cainiaostation.eventbus.event.ConfirmArrivedProxyOrderEvent;
import com.milavan.cainiaostation.eventbus.event.EntrustOrderDetailEvent;
import com.milavan.cainiaostation.net.domain.ProxyOrdexDTO;
import com.milavan.cainiaostation.net.mtop.crowdsource.cancleorder.crowdsource.MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponseData;
import com.milavan.cainiaostation.net.mtop.crowdsource.orderdetail.EntrustOrderDetailMtopBusiness;
import com.milavan.cainiaostation.net.mtop.crowdsource.orderdetail.MtopMilavanStationStationproxyGetProxyOrderDetailResponseData;
import com.milavan.cainiaostation.net.mtop.datamodel.STProxyUserDTO;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class EntrustOrderDetailPresenterImpl extends BaseImpl {
    // 未抢单
    private static final int WAITING_STATUS = 1;
    // 已抢单
    private static final int ROBED_STATUS = 2;

    private IEntrustOrderDetailView mView;
    private EntrustOrderDetailMtopBusiness mEntrustOrderDetailBusiness;
    // 界面参数
    private ProxyOrdexDTO proxyOrdexDTO;
    private STProxyUserDTO clientAndOrderRes;
    private STProxyUserDTO intrustRes;
    /**
     * Order status from the latest detail reply. It is sent with the cancel request and compared
     * with the status in the cancel result.
     */
    private int status;
    /**
     * Pick state from the latest detail reply. It is used the same way as status for cancelling
     * and in the push checks.
     */
    private boolean isPicked;
    private String headimageUrl;
    private String createTime;
    private String robTime;
    /**
     * Read first from the Bundle, then overwritten by each detail reply.
     */
    private String proxyOrderCode;
    /**
     * Stays 0 if the Bundle lacks "station_id", until a detail reply sets it.
     */
    private long stationId;
    // 控制取消抢单按钮是否显示
    private boolean showBtnCancelRob;
    // 控制已抢单布局是否显示
    private boolean showLLBtnRob;

    public ProxyOrdexDTO getProxyOrdexDTO() {
        return proxyOrdexDTO;
    }

    public void setProxyOrdexDTO(ProxyOrdexDTO proxyOrdexDTO) {
        this.proxyOrdexDTO = proxyOrdexDTO;
    }

    public STProxyUserDTO getClientAndOrderRes() {
        return clientAndOrderRes;
    }

    public void setClientAndOrderRes(STProxyUserDTO clientAndOrderRes) {
        this.clientAndOrderRes = clientAndOrderRes;
    }

    public boolean getIsPicked() {
        return isPicked;
    }

    public STProxyUserDTO getIntrustRes() {
        return intrustRes;
    }

    public void setIntrustRes(STProxyUserDTO intrustRes) {
        this.intrustRes = intrustRes;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadimageUrl() {
        return headimageUrl;
    }

    public void setHeadimageUrl(String headimageUrl) {
        this.headimageUrl = headimageUrl;
    }

    public String getRobTime() {
        return robTime;
    }

    public void setRobTime(String robTime) {
        this.robTime = robTime;
    }

    public boolean isShowBtnCancelRob() {
        return showBtnCancelRob;
    }

    public void setShowBtnCancelRob(boolean showBtnCancelRob) {
        this.showBtnCancelRob = showBtnCancelRob;
    }

    public boolean isShowLLBtnRob() {
        return showLLBtnRob;
    }

    public void setShowLLBtnRob(boolean showLLBtnRob) {
        this.showLLBtnRob = showLLBtnRob;
    }

    public String getProxyOrderCode() {
        return proxyOrderCode;
    }



    public EntrustOrderDetailPresenterImpl(Context context, IEntrustOrderDetailView view){
        mView = view;
        mEntrustOrderDetailBusiness = new EntrustOrderDetailMtopBusiness(context);
    }

    public void getEntrustOrderDetail() {
        mEntrustOrderDetailBusiness.getEntrustOrderDetail(stationId, proxyOrderCode);
    }

    /**
     * Needs clientAndOrderRes to be non-null, and is called only after that check.
     */
    private void initEntrustHeadimage() {
        headimageUrl = clientAndOrderRes.getPicURL();
        mView.showHeadimage();
    }

    //取出传过来的参数
    public void initParams(Bundle mBundle) {
        // Keys that are missing leave the fields as they were: null for the code and 0 for the
        // station.
        if (mBundle != null) {
            if (mBundle.containsKey("station_id")) {
                stationId = mBundle.getLong("station_id");
            }
            if (mBundle.containsKey("entrust_order_id")) {
                proxyOrderCode = mBundle.getString("entrust_order_id");
            }

        }
    }

    protected void refreshData() {
            mView.refreshData();
    }

    public void cancelProxyOrder( String cancelReason) {
        // Sends the cached status and pick state, the same values the cancel reply is later
        // compared with.
        mEntrustOrderDetailBusiness.cancelProxyOrder(proxyOrderCode, cancelReason, stationId, status , isPicked);
    }

    public void confirmArrivedProxyOrder() {
        mEntrustOrderDetailBusiness.confirmArrivedProxyOrder(proxyOrderCode, stationId);
    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return mEntrustOrderDetailBusiness;
    }

    //订单详情
    public void onEvent(EntrustOrderDetailEvent event) {
        // The pull-refresh ends for every outcome. A successful reply with no data or model does
        // nothing more: no error page and no toast.
        mView.onPullRefreshComplete();
        if (event.isSuccess()) {
            MtopMilavanStationStationproxyGetProxyOrderDetailResponseData reponseData = event.getOrderDetailResponseData();
            if(reponseData != null && reponseData.getModel() != null) {
                mView.showErrorPage(false);
                ProxyOrdexDTO orderDTO = reponseData.getModel();
                proxyOrdexDTO = orderDTO;
                status = proxyOrdexDTO.getStatus();
                isPicked = proxyOrdexDTO.isPicked();
                clientAndOrderRes = proxyOrdexDTO.getClient();
                intrustRes = proxyOrdexDTO.getIntrust();
                createTime = proxyOrdexDTO.getCreateTime();
                robTime = proxyOrdexDTO.getAssignTime();
                stationId = proxyOrdexDTO.getStationId();
                proxyOrderCode = proxyOrdexDTO.getProxyOrderCode();
                // With a client, the cancel button is shown. With an intrust as well, it is hidden
                // again and the robbed layout is shown; for example, both present gives cancel
                // false and robbed layout true. With neither, both flags keep their earlier
                // values.
                if (clientAndOrderRes != null) {
                    initEntrustHeadimage();
                    mView.initEntrustData();
                    showBtnCancelRob = true;
                }
                if (intrustRes != null) {
                    mView.initRobData();
                    mView.orderIsRobed();
                    showBtnCancelRob = false;
                    showLLBtnRob = true;
                }
                // Called after both flags are settled, so the buttons reflect this reply.
                mView.initButton();
            }
        } else {
            mView.showErrorPage(true);
            mView.showToast(R.string.network_error);
        }


    }

    //取消代收订单
    public void onEvent(CancelProxyOrderEvent event) {
        if (event.isSuccess()) {
            MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponseData data = event
                    .getData();
            if (data != null) {
                // On success the page shows the toast, closes the dialog, updates the list and
                // finishes.
                if (data.cancelSuccess) {
                    mView.showToast(R.string.entrust_cancel_proxy_order_ok);
                    mView.dismissDialog();
                    mView.upDateList();
                    mView.finishCurrentPage();
                } else {
                    // If the server reports the same status and pick state as cached, the cancel
                    // simply failed and the button is enabled again. Otherwise the view handles
                    // the order's new state using the server's values.
                    if (data.status == status && data.isPicked == isPicked) {
                        // 订单状态和抢单状态都没有变化，提示取消失败
                        mView.showToast(R.string.entrust_cancel_proxy_order_error);
                        mView.enableButton();
                    } else {// 状态已变化
                        mView.cancleOrderErrorHandle(data.status, data.isPicked);
                    }
                }
            } else {
                // A successful call with no data is treated as a failed cancel.
                mView.showToast(R.string.entrust_cancel_proxy_order_error);
                mView.enableButton();
            }
        } else {
            // 取消代收订单网络错误
            mView.showToast(R.string.network_error);
            // 恢复按钮可点击
            mView.enableButton();
        }
    }

    //确认到达
    public void onEvent(ConfirmArrivedProxyOrderEvent event) {
        // The dialog is dismissed for every outcome before the result is checked.
        mView.dismissDialog();
        if (event.isSuccess()) {// 成功后进入评价页
            // Uses the order code and station id cached from the last detail reply.
            mView.showEvaluatePage(proxyOrderCode, stationId);
            mView.removeItemFromList();
        } else {
            if (event.isNetworkError()) {// 网络错误
                mView.showToast(R.string.network_error);
                mView.enableButton();
            } else {// 其它错误
                mView.showToast(R.string.entrust_order_detail_error_system);
                mView.enableButton();
            }
        }
    }

    //AgooCrowdSourceEvent
    public void onEvent(AgooCrowdSourceEvent event) {
        // A push with state 1 prompts only while the order is cached as waiting and unpicked.
        // State 2 prompts while it is waiting or robbed and unpicked. Each event carries one
        // state, so at most one prompt is shown.
        if (event.state == 1
                && status == WAITING_STATUS && isPicked == false) {
            mView.pushUpadataView(R.string.crowdsource_orderdetail_robedorder);
        }
        if (event.state == 2
                && (status == ROBED_STATUS || status == WAITING_STATUS)
                && isPicked == false) {
            mView.pushUpadataView(R.string.crowdsource_orderdetail_getedorder);
        }
    }
}
