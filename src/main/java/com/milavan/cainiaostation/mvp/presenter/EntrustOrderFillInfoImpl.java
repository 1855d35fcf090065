/*
 * Presents the form for creating a proxy (entrust) order and routes its results back to the view.
 * The caller sets the view and the filled-in order, then commitOreder hands both the order and the
 * disableRepeat flag to the create-order business. The business answers through event-bus onEvent
 * overloads: a create response, a list of station orders, or an error, and each of them first
 * hides the progress mask. setView must come before any request, because every handler calls mView
 * without a null check.
 */
package com.milavan.cainiaostation.mvp.presenter;

import android.content.Context;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.STProxyStationOrdersEvent;
import com.milavan.cainiaostation.eventbus.event.UpdateStationPageEvent;
import com.milavan.cainiaostation.mvp.view.IEntrustOrderFilInfoView;
import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.mtop.crowdsource.createorder.CrowdSourceCreateOrderMtopBusiness;
import com.milavan.cainiaostation.net.mtop.crowdsource.createorder.MtopCnwirelessCNStationCrowdSourceServiceCreateProxyOrderResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.createorder.MtopCnwirelessCNStationCrowdSourceServiceCreateProxyOrderResponseData;
import com.milavan.cainiaostation.net.mtop.datamodel.CNUserDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.EntrustOrderFillInfo;
import com.milavan.cainiaostation.net.mtop.userinfo.QueryUserInfoMtopBusiness;

import java.util.List;

import unnamed.fj;
import unnamed.fr;
import unnamed.ig;

/**
 * Description : 委托件录入信息
 */

public class EntrustOrderFillInfoImpl extends fj{

    /**
     * Set through setView rather than the constructor, so it stays null until setView is called.
     */
    private IEntrustOrderFilInfoView mView;
    CrowdSourceCreateOrderMtopBusiness mCreateProxyOrderMtopBusiness;
    ig mSharedPreUtils;

    /**
     * Stays null until setEntrustOrderFillInfo is called, and commitOreder passes it on as it is.
     */
    private EntrustOrderFillInfo mEntrustOrderFillInfo;

    private Context mContext;

    public EntrustOrderFillInfoImpl(Context context) {
        this.mContext = context;
        mSharedPreUtils = ig.a(context);
        mCreateProxyOrderMtopBusiness = new CrowdSourceCreateOrderMtopBusiness(mContext);
    }

    public void setView(IEntrustOrderFilInfoView view) {
        this.mView = view;
    }

    public void setEntrustOrderFillInfo(EntrustOrderFillInfo entrustOrderFillInfo) {
        this.mEntrustOrderFillInfo = entrustOrderFillInfo;
    }

    /**
     * Only starts the request; the outcome arrives later through
     * onEvent(MtopCnwireless...Response) or onEvent(BaseErrorEvent).
     */
    public void commitOreder(boolean disableRepeat) {
        mCreateProxyOrderMtopBusiness.createProxyOrder(mEntrustOrderFillInfo, disableRepeat);
    }

    @Override
    public CrowdSourceCreateOrderMtopBusiness getBusiness() {
        return mCreateProxyOrderMtopBusiness;
    }

    @Override
    protected void responseType() {

    }

    /**
     * The reply comes back as STProxyStationOrdersEvent and is handled by the matching onEvent
     * below.
     */
    public void requestProxyStationOrders() {
        mCreateProxyOrderMtopBusiness.requestProxyStationOrders();
    }

    /**
     * Reads only the cache and makes no request: the view is told nothing when the cache is
     * invalid or holds no user.
     */
    public void getCNUserDTO() {
        if (QueryUserInfoMtopBusiness.isCacheValid(mContext)) {
            CNUserDTO user = QueryUserInfoMtopBusiness.userFromCache(mContext);
            if (user != null) {
                mView.getCNUserDTOSuccess(user);
            }
        }
    }

    //创建委托件订单返回
    public void onEvent(MtopCnwirelessCNStationCrowdSourceServiceCreateProxyOrderResponse createProxyOrderResponse) {
        //隐藏遮罩
        mView.showProgressMask(false);
        //恢复按钮
        mView.resetCommitButton(R.string.entrust_fill_info_commit, true);
        // A null response or null data ends here without a toast, though the mask and the commit
        // button have already been restored.
        if (createProxyOrderResponse != null && createProxyOrderResponse.getData() != null) {
            String code = ((MtopCnwirelessCNStationCrowdSourceServiceCreateProxyOrderResponseData) createProxyOrderResponse.getData()
                    .getModel()).getProxyOrderCode();
            if (code != null) {
                //跳转到提交成功页面
                mView.switchToDetailFragment(code);
                // Uses the inherited mEventBus so other subscribers learn a proxy order now
                // exists.
                mEventBus.post(new UpdateStationPageEvent(false));
            } else {
                mView.showToast(R.string.entrust_server_return_null);
            }
        }
    }

    //代收点订单返回，非空时弹出选择框
    public void onEvent(STProxyStationOrdersEvent event) {
        mView.showProgressMask(false);
        List<MBStationOrderDTO> mbStationOrderDTOs = event.getResult();
        // A null or empty list closes the mask and shows no dialog, so the form simply stays as it
        // is.
        if (null == mbStationOrderDTOs || mbStationOrderDTOs.isEmpty()) {
            return;
        }
        mView.showEntrustOrderSelectDialog(mbStationOrderDTOs);
    }

    public void onEvent(BaseErrorEvent event) {
        mView.showProgressMask(false);
        // errorModel is used without a null check, so every BaseErrorEvent posted here must carry
        // one.
        fr errorModel = event.getErrorEvent();
        // Only 80008 and 80009 produce a toast, and only 80009 re-enables the commit button; any
        // other code just hides the mask.
        switch (errorModel.a()) {
            case 80008:
                mView.showToast(R.string.network_error);
                break;
            case 80009:
                mView.resetCommitButton(R.string.entrust_fill_info_commit, true);
                //网络错误
                if (errorModel.e()) {
                    mView.showToast(R.string.network_error);
                } else {// 后台系统错误
                    mView.showToast(R.string.entrust_commit_error_system);
                }
                break;
            default:
                break;
        }
    }
}
