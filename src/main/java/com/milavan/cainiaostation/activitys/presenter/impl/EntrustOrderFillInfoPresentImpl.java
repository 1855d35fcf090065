/*
 * Presenter for the form that creates an entrust (proxy pickup) order. It sends the create-order,
 * station-order, page-data and discount requests through one CrowdSourceCreateOrderMtopBusiness
 * and receives the outcomes in its onEvent handlers, each of which updates the attached view.
 * Callers must call setView, and setEntrustOrderFillInfo before commitOreder, because every
 * handler and the commit read those fields. Page data also fills mSchoolList with the usable
 * schools, and destoryView detaches the view and empties that list.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.api.ICreatepageDataReqeust;
import com.milavan.cainiaostation.activitys.view.IEntrustOrderFilInfoView;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.CreatepageDataEvent;
import com.milavan.cainiaostation.eventbus.event.ExtraDiscountEvent;
import com.milavan.cainiaostation.eventbus.event.STProxyStationOrdersEvent;
import com.milavan.cainiaostation.eventbus.event.UpdateStationPageEvent;
import com.milavan.cainiaostation.net.domain.CreatepageDataDTO;
import com.milavan.cainiaostation.net.domain.MBSchoolItemDTO;
import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.mtop.crowdsource.createorder.CrowdSourceCreateOrderMtopBusiness;
import com.milavan.cainiaostation.net.mtop.crowdsource.createorder.MtopCnwirelessCNStationCrowdSourceServiceCreateProxyOrderResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.createorder.MtopCnwirelessCNStationCrowdSourceServiceCreateProxyOrderResponseData;
import com.milavan.cainiaostation.net.mtop.datamodel.CNUserDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.EntrustOrderFillInfo;
import com.milavan.cainiaostation.net.mtop.userinfo.QueryUserInfoMtopBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @function 找人代领填写订单。
 */

public class EntrustOrderFillInfoPresentImpl extends BaseImpl implements ICreatepageDataReqeust {
    /**
     * Set through setView; every onEvent handler dereferences it, so it must be attached before
     * any response arrives.
     */
    private IEntrustOrderFilInfoView mView;
    /**
     * The order being filled in; commitOreder sends whatever object was last passed to
     * setEntrustOrderFillInfo.
     */
    private EntrustOrderFillInfo mEntrustOrderFillInfo;
    private Context mContext;
    CrowdSourceCreateOrderMtopBusiness mCreateProxyOrderMtopBusiness;
    SharePreferenceHelper mSharedPreUtils;
    /**
     * Filled only by the CreatepageDataEvent handler with the schools that pass its filter; it
     * starts empty.
     */
    private List<MBSchoolItemDTO> mSchoolList=new ArrayList<MBSchoolItemDTO>();

    /**
     * Returns the live list, not a copy, so holders see it refilled by new page data and emptied
     * by destoryView.
     */
    public List<MBSchoolItemDTO> getSchoolList(){
        return mSchoolList;
    }

    /**
     * The single business object built here carries every request this presenter makes, and
     * getBusiness hands the same instance to the base class.
     */
    public EntrustOrderFillInfoPresentImpl(Context context) {
        this.mContext = context;
        mSharedPreUtils=SharePreferenceHelper.getInstance(context);
        mCreateProxyOrderMtopBusiness = new CrowdSourceCreateOrderMtopBusiness(context);
    }

    public void setView(IEntrustOrderFilInfoView mView) {
        this.mView = mView;
    }

    public void setEntrustOrderFillInfo(EntrustOrderFillInfo entrustOrderFillInfo) {
        this.mEntrustOrderFillInfo = entrustOrderFillInfo;
    }

    /**
     * Only starts the request; the result comes back through the proxy-order response handler, or
     * the error handler with REQUEST_TYPE_CREATE_PROXY_ORDER.
     */
    public void commitOreder(boolean isStationOrder) {
        mCreateProxyOrderMtopBusiness.createProxyOrder(mEntrustOrderFillInfo, isStationOrder);
    }

    public void requestProxyStationOrders() {
        mCreateProxyOrderMtopBusiness.requestProxyStationOrders();
    }

    /**
     * 从缓存读取用户信息。
     */
    public void getCNUserDTO() {
        // Nothing reaches the view when the cache is stale or holds no user, so the view gets no
        // callback at all in those cases.
        if (QueryUserInfoMtopBusiness.isCacheValid(mContext)) {
            CNUserDTO cnUserDTO = QueryUserInfoMtopBusiness.userFromCache(mContext);
            if (cnUserDTO != null) {
                mView.getCNUserDTOSuccess(cnUserDTO);
            }
        }
    }

    /**
     * 监听proxyOrder创建成功。
     * @param response
     */
    public void onEvent(MtopCnwirelessCNStationCrowdSourceServiceCreateProxyOrderResponse response) {
        // The mask and the commit button are reset before the null checks, so the form becomes
        // usable again even when the response carries no data.
        mView.showProgressMask(false);
        mView.resetCommitButton(R.string.entrust_fill_info_commit, true);
        if (response != null && response.getData() != null) {
            // The generic model is cast to the create-proxy response data type so its order code
            // can be read.
            String proxyOrderCode = ((MtopCnwirelessCNStationCrowdSourceServiceCreateProxyOrderResponseData) response.getData().getModel()).getProxyOrderCode();
            if (proxyOrderCode != null) {
                //跳转到详情界面
                mView.switchToDetailFragment(proxyOrderCode);
                // After a successful create, the view moves to the detail screen and an
                // UpdateStationPageEvent built with false is posted on the bus for other
                // listeners.
                UpdateStationPageEvent updateStationPageEvent = new UpdateStationPageEvent(false);
                mEventBus.post(updateStationPageEvent);
            } else {
                mView.showToast(R.string.entrust_server_return_null);
            }
        }
    }


    /**
     * 监听station获取代领订单信息事件。
     * @param response
     */
    public void onEvent(STProxyStationOrdersEvent response) {
        // The mask is hidden before the empty check, so it clears even when there are no orders
        // and no dialog is shown.
        mView.showProgressMask(false);
        List<MBStationOrderDTO> stationList = response.getResult();
        if (stationList == null || stationList.isEmpty()) {
            return;
        }
        // Reached only with a non-empty list; a null or empty result returns silently.
        mView.showEntrustOrderSelectDialog(stationList);
    }

    /**
     * 监听资源请求异常错误事件。
     * @param event
     */
    public void onEvent(BaseErrorEvent event){
        mView.showProgressMask(false);
        ErrorEvent errorEvent=event.getErrorEvent();
        // Only the two create-order request types get a toast; for any other type the handler just
        // hides the mask.
        switch (errorEvent.getRequestType()) {
            case CrowdSourceCreateOrderMtopBusiness.REQUEST_TYPE_PROXY_ORDER_LIST:
                mView.showToast(R.string.network_error);
                break;
            // A failed commit re-enables the button and then chooses between the network message
            // and the system message.
            case CrowdSourceCreateOrderMtopBusiness.REQUEST_TYPE_CREATE_PROXY_ORDER:
                mView.resetCommitButton(R.string.entrust_fill_info_commit, true);
                if (errorEvent.isNetworkError()) {
                    mView.showToast(R.string.network_error);
                } else {
                    mView.showToast(R.string.entrust_commit_error_system);
                }
                break;
        }
    }
    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return mCreateProxyOrderMtopBusiness;
    }

    @Override
    public void queryCreatePageData(double lastLat,double lastLng) {
        // The mask shown here is hidden by the CreatepageDataEvent handler or by the error
        // handler.
        mView.showProgressMask(true);
        mCreateProxyOrderMtopBusiness.queryCreatePageData(lastLat,lastLng);
    }

    @Override
    public void getDescountPrice(String orderExtra) {
         // The discount arrives later through the ExtraDiscountEvent handler.
         mCreateProxyOrderMtopBusiness.getExtraDiscount(orderExtra);
    }

    /**
     * 当页面释放
     */
    @Override
    public void destoryView(){
        // The base teardown runs first, then the view reference is dropped and the cached schools
        // are discarded.
        super.destoryView();
        this.mView = null;
        mSchoolList.clear();
    }


    public void onEvent(CreatepageDataEvent createpageDataEventEvent){
        if(createpageDataEventEvent!=null){
           CreatepageDataDTO createpageDataDTO= createpageDataEventEvent.getCreatepageDataDTO();

            // Cleared before filtering, so the list reflects only the latest page data and stays
            // empty when that data has no schools.
            mSchoolList.clear();
            if(createpageDataDTO!=null&&createpageDataDTO.getSchools()!=null&&createpageDataDTO.getSchools().size()>0){
                //过滤出可用的学校，有效的
                Iterator<MBSchoolItemDTO> iterator=   createpageDataDTO.getSchools().iterator();
                while (iterator.hasNext()){
                    MBSchoolItemDTO schoolItemDTO=iterator.next();
                    // Null entries are skipped, and a school is kept if proxy is open or it is
                    // bound; for example, of [null, neither flag, bound] only the bound school is
                    // added.
                    if(schoolItemDTO!=null&&(schoolItemDTO.isProxyOpen()||schoolItemDTO.isBind())){
                        mSchoolList.add(schoolItemDTO);
                    }
                }
            }
            // The view is notified even when the DTO is null, and the mask is hidden only after
            // that callback.
            mView.onLoadCreatePageDataSuccess(createpageDataDTO);
            mView.showProgressMask(false);
        }
    }

    public void onEvent(ExtraDiscountEvent discountEvent){
        if(discountEvent!=null){
            // The handler passes the int from getExtraDiscountDTO to the view unchanged.
            int  discountPrice=discountEvent.getExtraDiscountDTO();
            mView.showDiscountPrice(discountPrice);
        }
    }
}
