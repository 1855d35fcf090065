/*
 * Holds the entrust order's state as fetched from the server and drives the detail view,
 * cancellation, arrival confirmation and push updates. initParams seeds the station id and order
 * code from the launch bundle so getEntrustOrderDetail can fetch. Each successful detail reply
 * then overwrites the stored fields from the returned model, including those two keys. Later
 * cancel and confirm calls send the stored status, picked flag, code and station, and their result
 * handlers compare against or reuse these values. The view reads the show flags through getters
 * when the handler asks it to build its buttons.
 */
package com.milavan.cainiaostation.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.eventbus.event.AgooCrowdSourceEvent;
import com.milavan.cainiaostation.eventbus.event.CancelProxyOrderEvent;
import com.milavan.cainiaostation.eventbus.event.ConfirmArrivedProxyOrderEvent;
import com.milavan.cainiaostation.eventbus.event.EntrustOrderDetailEvent;
import com.milavan.cainiaostation.mvp.view.IEntrustOrderDetailView;
import com.milavan.cainiaostation.net.domain.ProxyOrdexDTO;
import com.milavan.cainiaostation.net.mtop.crowdsource.cancleorder.crowdsource.MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponseData;
import com.milavan.cainiaostation.net.mtop.crowdsource.orderdetail.EntrustOrderDetailMtopBusiness;
import com.milavan.cainiaostation.net.mtop.crowdsource.orderdetail.MtopMilavanStationStationproxyGetProxyOrderDetailResponseData;
import com.milavan.cainiaostation.net.mtop.datamodel.STProxyUserDTO;

import unnamed.BaseBusiness;
import unnamed.BaseMvpPresenter;

public class EntrustOrderDetailPresenter extends BaseMvpPresenter {
    private String headimageUrl;
    private STProxyUserDTO clientAndOrderRes;
    private STProxyUserDTO intrustRes;
    private boolean isPicked;
    private String createTime;
    private String robTime;
    private long stationId;
    private String proxyOrderCode;
    private static final int WAITING_STATUS = 1; //等待派单
    private static final int ROBED_STATUS = 2; //已经派单
    private EntrustOrderDetailMtopBusiness mEntrustOrderDetailBusiness;
    /**
     * Order status from the last detail reply. It is 0 until a reply arrives, so neither push
     * condition can match before then.
     */
    private int status;
    private IEntrustOrderDetailView mView;

    /**
     * Button flags set by the detail handler. showLLBtnRob is only ever set to true in the shown
     * code, so it stays true across later replies.
     */
    private boolean showBtnCancelRob;
    private boolean showLLBtnRob;

    private ProxyOrdexDTO proxyOrdexDTO;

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

    public EntrustOrderDetailPresenter(Context context, IEntrustOrderDetailView view) {
        this.mView = view;
        mEntrustOrderDetailBusiness = new EntrustOrderDetailMtopBusiness(context);
    }

    /**
     * 获取委托详情
     */
    public void getEntrustOrderDetail() {
        // Uses the code and station from initParams or from the last detail reply, whichever was
        // set later.
        mEntrustOrderDetailBusiness.getEntrustOrderDetail(this.stationId, this.proxyOrderCode);
    }

    private void initEntrustHeadimage() {
        // Requires clientAndOrderRes to be non-null; the detail handler calls this only inside
        // that check.
        headimageUrl = clientAndOrderRes.getPicURL();
        mView.showHeadimage();
    }

    /**
     * Missing keys keep the current values (0 and null on a fresh presenter), so a fetch before
     * the bundle is applied sends those defaults.
     */
    public void initParams(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("station_id")) {
                this.stationId = bundle.getLong("station_id");
            }
            if (bundle.containsKey("entrust_order_id")) {
                this.proxyOrderCode = bundle.getString("entrust_order_id");
            }
        }
    }

    protected void refreshData() {
        mView.refreshData();
    }

    /**
     * 取消委托单
     */
    public void cancelProxyOrder(String reason) {
        // Sends the last-seen status and picked flag so the cancel handler can compare the
        // server's reply against them.
        mEntrustOrderDetailBusiness.cancelProxyOrder(proxyOrderCode, reason, stationId,
                this.status, this.isPicked);
    }

    /**
     * 确认到站
     */
    public void confirmArrivedProxyOrder() {
        mEntrustOrderDetailBusiness.confirmArrivedProxyOrder(proxyOrderCode, stationId);
    }

    /**
     * 获取任务详情返回
     *
     * @param event
     */
    public void onEvent(EntrustOrderDetailEvent event) {
        // The pull-refresh indicator is stopped first, whatever the outcome.
        mView.onPullRefreshComplete();
        if (event.isSuccess()) {
            MtopMilavanStationStationproxyGetProxyOrderDetailResponseData data = event
                    .getOrderDetailResponseData();
            // A successful event with no model leaves the page and the stored fields unchanged.
            if (data != null && data.getModel() != null) {
                mView.showErrorPage(false);
                proxyOrdexDTO = data.getModel();
                status = proxyOrdexDTO.getStatus();
                isPicked = proxyOrdexDTO.isPicked();
                clientAndOrderRes = proxyOrdexDTO.getClient();
                intrustRes = proxyOrdexDTO.getIntrust();
                createTime = proxyOrdexDTO.getCreateTime();
                robTime = proxyOrdexDTO.getAssignTime();
                stationId = proxyOrdexDTO.getStationId();
                proxyOrderCode = proxyOrdexDTO.getProxyOrderCode();
                // Client data sets showBtnCancelRob. If an assignee is also present, the next
                // block clears it again, so an order with an assignee ends with the flag false.
                if (clientAndOrderRes != null) {
                    initEntrustHeadimage();
                    mView.initEntrustData();
                    this.showBtnCancelRob = true;
                }
                if (intrustRes != null) {
                    mView.initRobData();
                    mView.orderIsRobed();
                    this.showBtnCancelRob = false;
                    this.showLLBtnRob = true;
                }
                // initButton runs after the flags are final, so the view reads their current
                // values.
                mView.initButton();
            }
        } else {
            // A failure that is neither a network error nor a system error shows nothing.
            if (event.isNetworkError) {
                mView.showErrorPage(true);
                mView.showToast(R.string.network_error);
            } else if (event.isSystemError()) {
                mView.showErrorPage(true);
                mView.showToast(R.string.entrust_order_detail_error_system);
            }
        }
    }

    /**
     * 取消任务返回
     */
    public void onEvent(CancelProxyOrderEvent event) {
        if (event.isSuccess()) {
            MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponseData data = event
                    .getData();
            if (data != null) {
                if (data.cancelSuccess) {
                    mView.showToast(R.string.entrust_cancel_proxy_order_ok);
                    mView.dismissDialog();
                    mView.upDateList();
                    mView.finishCurrentPage();
                } else {
                    // If the server reports the same status and picked flag as stored here, the
                    // cancel simply failed, so the view shows a toast and re-enables the button.
                    // Otherwise the order changed in the meantime (for example, stored status 1
                    // while the server reports 2), and the view gets the new state to handle.
                    if (data.status == this.status && data.isPicked == this.isPicked) {
                        mView.showToast(R.string.entrust_cancel_proxy_order_error);
                        mView.enableButton();
                    } else {
                        mView.cancleOrderErrorHandle(data.status, data.isPicked);
                    }
                }
            } else {
                mView.showToast(R.string.entrust_cancel_proxy_order_error);
                mView.enableButton();
            }
        } else {
            if (event.isNetworkError) {
                mView.showToast(R.string.network_error);
                mView.enableButton();
            } else if (event.isSystemError()) {
                mView.showToast(R.string.entrust_order_detail_error_system);
                mView.enableButton();
            }
        }
    }

    /**
     * 确认到站返回
     */
    public void onEvent(ConfirmArrivedProxyOrderEvent event) {
        // The dialog is dismissed before branching, so it closes on both success and failure.
        mView.dismissDialog();
        if (event.isSuccess()) {
            // Uses the code and station refreshed by the last detail reply.
            mView.showEvaluatePage(this.proxyOrderCode, this.stationId);
            mView.removeItemFromList();
        } else {
            if (event.isNetworkError) {
                mView.showToast(R.string.network_error);
                mView.enableButton();
            } else {
                mView.showToast(R.string.entrust_order_detail_error_system);
                mView.enableButton();
            }
        }
    }

    /**
     * 接收push消息
     *
     * @param event 1被抢单，2被取单
     */
    public void onEvent(AgooCrowdSourceEvent event) {
        //未被抢的页面
        if (event.state == 1 && this.status == 1 && !this.isPicked) {
            // Reached for push state 1 only while the stored order has status 1 and is not picked;
            // with a stored status of 2 the push is ignored.
            mView.pushUpadataView(R.string.crowdsource_orderdetail_robedorder);
        }
        //被抢的页面
        if (event.state == 2 && (this.status == 2 || this.status == 1) && !this.isPicked) {
            // Push state 2 is shown for stored status 1 or 2 as long as the order is not picked.
            // Before any detail reply the status is 0, so neither branch runs.
            mView.pushUpadataView(R.string.crowdsource_orderdetail_getedorder);
        }
    }

    @Override
    protected void responseType() {
    }

    @Override
    public BaseBusiness getBusiness() {
        return this.mEntrustOrderDetailBusiness;
    }

}
