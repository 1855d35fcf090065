/*
 * Presenter for the crowd-source proxy-order home page. It forwards paging, school switching,
 * order taking and filter or sort changes to ZBOperateProxyOrdersBusiness, and it takes the
 * replies through its onEvent overloads, which update ICrowedSourceHomeView. The page index, the
 * reset flag and the query and sort types are sent with each main-page request. The reset flag is
 * then read when ProxyMainPageDataEvent arrives, to decide whether the reply replaces the order
 * list or is appended to it. setView must run before any request or event, because almost every
 * method calls mView and the push-event handler posts to mHandler.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.view.ICrowedSourceHomeView;
import com.milavan.cainiaostation.eventbus.event.AgooCrowdSourceEvent;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.ProxyChangeSchoolEvent;
import com.milavan.cainiaostation.eventbus.event.ProxyMainPageDataEvent;
import com.milavan.cainiaostation.eventbus.event.STTakeProxyOrderEvent;
import com.milavan.cainiaostation.net.domain.MBSchoolItemDTO;
import com.milavan.cainiaostation.net.domain.MBStationProxyOrderDTO;
import com.milavan.cainiaostation.net.mtop.crowdsource.register.QueryProxyUserApplyStatusResponseData;
import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist.MBProxyMainPageDTO;
import com.milavan.cainiaostation.net.request.ZBOperateProxyOrdersBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserInfoHelper;

public class CrowedSourceHomePagePresentImpl extends BaseImpl {

    private static CrowedSourceHomePagePresentImpl instance = null;

    private ZBOperateProxyOrdersBusiness mZBOperateProxyOrdersBusiness;
    private Context mContext;
    private ICrowedSourceHomeView mView;

    /**
     * Set by requestMainPageData and cleared by requestNextPageData. The main-page handler reads
     * it to choose between clearing the order list (along with refreshing the counts and the
     * banner) and appending to it, then resets it to false.
     */
    private boolean mIsReset = false;
    /**
     * Pages are 1-based. The index is set back to 1 for every main-page request, increased for the
     * next page, and decreased on a main-page error.
     */
    private int mPageIndex;
    /**
     * Page size sent with each request. The main-page handler also uses it to decide whether more
     * pages may exist.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Rebuilt from scratch on every main-page reply. It holds only schools that are proxy-open or
     * bound to the user.
     */
    private List<MBSchoolItemDTO> mSchoolList = new ArrayList<MBSchoolItemDTO>();
    /**
     * Orders gathered across pages. It is cleared only when a reset reply arrives.
     */
    private List<MBStationProxyOrderDTO> mOrderList = new ArrayList<MBStationProxyOrderDTO>();

    private int unFinishedServingOrderCount = 0;// 用于未完成的订单数量显示
    private boolean mIsRegisterIntrust = false;
    private boolean mIsSchoolProxyOpen = false;

    private int mQueryOrderType = 0;
    private int mOrderSortType = 0;
    /**
     * Created in setView with the no-argument constructor, so it posts to the Looper of the thread
     * that called setView.
     */
    private Handler mHandler;

    public CrowedSourceHomePagePresentImpl (Context context) {
        mContext = context;
        mZBOperateProxyOrdersBusiness = new ZBOperateProxyOrdersBusiness(context);
        mPageIndex = 1;
    }

    public void setView (ICrowedSourceHomeView view) {
        mView = view;
        mHandler = new Handler();
    }

    /**
     * Always asks for page 1. With reset false, the reply is appended to the orders already held
     * instead of replacing them.
     */
    public void requestMainPageData (boolean reset) {
        mIsReset = reset;
        mPageIndex = 1;
        mZBOperateProxyOrdersBusiness.requestProxyMainPageData(mQueryOrderType, mOrderSortType, PAGE_SIZE, mPageIndex);
    }

    /**
     * The flag is cleared so this page's orders are added after the ones already loaded.
     */
    public void requestNextPageData () {
        mPageIndex++;
        mIsReset = false;
        mZBOperateProxyOrdersBusiness.requestProxyMainPageData(mQueryOrderType, mOrderSortType, PAGE_SIZE, mPageIndex);
    }

    /**
     * The mask shown here is hidden again by ProxyChangeSchoolEvent or by BaseErrorEvent.
     */
    public void requestChangeSchool(long schoolId) {
        mView.showProgressMask(true);
        mZBOperateProxyOrdersBusiness.requestChangeSchool(schoolId);
    }

    /**
     * The outcome arrives as STTakeProxyOrderEvent on success, or as a take-order BaseErrorEvent
     * on failure.
     */
    public void takeProxyOrder (String proxyOrderCode) {
        mView.showProgressMask(true);
        mZBOperateProxyOrdersBusiness.takeProxyOrder(proxyOrderCode);
    }

    public void sugguestSchoolProxyOpen () {
        // The toast is shown as soon as the request is sent, whatever the server later replies.
        mView.showToast(R.string.st_proxyorder_homepage_request_open_proxy);
        mZBOperateProxyOrdersBusiness.sugguestSchoolProxyOpen();
    }

    public void getExamineResult() {
        mZBOperateProxyOrdersBusiness.getApplicationInterest();
    }

    public void onEvent (ProxyChangeSchoolEvent event) {
        mView.showProgressMask(false);
        if (!event.getResult()) {
            mView.showToast("切换学校失败");
        } else {
            // A successful switch reloads page 1 with reset, so both the orders and the schools
            // come from the new school.
            requestMainPageData(true);
        }
    }

    /**
     * Handles a main-page reply. It always hides the mask, ends the pull-refresh and clears the
     * list error state. A null result stops there, leaving both lists and the view unchanged.
     */
    public void onEvent (ProxyMainPageDataEvent event) {
        mView.showProgressMask(false);
        mView.refreshCompelete();
        mView.listIsError(false);
        if (event.getResult() != null) {
            MBProxyMainPageDTO result = event.getResult();
            if (mIsReset) {
                mOrderList.clear();
                mIsReset = false;
                unFinishedServingOrderCount = result.unfinishedCount;
                // The badge counts the user's own unfinished orders plus those from client orders.
                // For example, 0 + 2 = 2, so the red dot is shown, while the stored count stays 0.
                int unfinishDoingTotal = result.unfinishedCount + result.clientUnfinishedCount;//显示代收客户点进来的订单小红点
                mView.showUndoOrderNotify(unfinishDoingTotal > 0);

                // The banner is cached and shown only on reset replies, not when later pages load.
                cacheBannerInfo(result.bannerUrl, result.bannerTag);
                mView.updateBannerPic(result.bannerUrl, result.bannerTag);
            }

            mSchoolList.clear();
            if (result.schools != null && result.schools.size() > 0) {
                for (MBSchoolItemDTO school : result.schools) {
                    if (school != null) {
                        // If several schools are bound, the last one sets the flag. If none is
                        // bound, the flag keeps its earlier value.
                        if (school.isBind()) {
                            mIsSchoolProxyOpen = school.isProxyOpen();
                        }
                        if (school.isProxyOpen() || school.isBind()) {
                            mSchoolList.add(school);
                        }
                    }
                }
            }

            if (result.orders != null && result.orders.size() > 0) {
                // A full page is taken to mean more may follow. For example, 20 orders gives 20 %
                // 20 == 0, so the list is not at its end, while 13 orders marks it ended. A null
                // or empty order list also marks the end.
                if (result.orders.size() % PAGE_SIZE == 0) {
                    mView.listIsEnd(false);
                } else {
                    mView.listIsEnd(true);
                }
                mOrderList.addAll(result.orders);
            } else {
                mView.listIsEnd(true);
            }

            mIsRegisterIntrust = result.intrust;
            // The intrust flag is persisted under "register_courier", so it can be read from
            // storage as well as through isRegisterIntrust.
            SharePreferenceHelper.getInstance(mContext).saveStorage("register_courier", result.intrust);

            if(result.userInfo != null){
                //缓存一份下来
                String userInfoJson = JSON.toJSONString(result.userInfo);
                String userId = UserInfoHelper.getUserId();
                // The key ends with the current user id, so each user's cached profile JSON is
                // kept apart.
                SharePreferenceHelper.getInstance(mContext).saveStorage("cached_proxy_user_info" + userId,userInfoJson);
            }

            // The view is given the presenter's own list objects, which later replies clear and
            // fill again.
            mView.onLoadSchoolSuccess(mSchoolList);
            mView.onLoadRobOrdersSuccess(mOrderList);
        }
    }

    /**
     * Nothing is written when the URL is null or empty, so the previously cached banner URL and
     * tag stay in place. The tag is stored even when it is empty.
     */
    private void cacheBannerInfo(String bannerUrl, String tag){
        if (!TextUtils.isEmpty(bannerUrl)){
            SharePreferenceHelper.getInstance(mContext).saveStorage("cache_key_crowdsource_head_img_url", bannerUrl);
            SharePreferenceHelper.getInstance(mContext).saveStorage("cache_key_crowdsource_head_img_tag", tag);
        }
    }


    public void onEvent (final STTakeProxyOrderEvent event) {
        mView.showProgressMask(false);
        // This event always reports success with the order code. Failures reach the view through
        // the BaseErrorEvent handler.
        mView.robTicketResult(true, event.getProxyOrderCode());
    }

    /**
     * 代收申请资质审核结果
     */
    public void onEvent(final QueryProxyUserApplyStatusResponseData responseData) {
        // A null response and one with a blank pageURL both report (false, -1, null), the same as
        // a register-status request error.
        if (responseData != null && StringUtil.isNotBlank(responseData.pageURL)) {
            mView.examineResult(responseData.applySwitch, responseData.status, responseData.pageURL);
        } else {
            mView.examineResult(false, -1, null);
        }
    }

    public void onEvent(final BaseErrorEvent event) {
        // The mask is hidden for every error type before the switch.
        mView.showProgressMask(false);
        final ErrorEvent errorEvent = event.getErrorEvent();
        // The 80006 branch ends the pull-refresh, marks the list as failed and steps the page
        // index back after a failed next page so it is requested again. 80007 reports a
        // failed take-order. 80010 reports no examine result. Other types only hide the mask.
        switch (errorEvent.getRequestType()) {
            case ZBOperateProxyOrdersBusiness.REQUEST_TYPE_MAIN_PAGE:
                // The guard keeps the index at 1 when page 1 itself fails.
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                mView.refreshCompelete();
                mView.listIsError(true);
                mView.showToast(errorEvent.isNetworkError() ? R.string.network_error : R.string.courier_wait_error_system);
                break;
            case ZBOperateProxyOrdersBusiness.REQUEST_TYPE_TAKE_ORDER:
                mView.robTicketResult(false, null);
                // Network errors and the single numbered error type get fixed strings. Any other
                // error shows the message text returned by the server.
                if (errorEvent.getErrorType() == ErrorEvent.ERROR_TYPE_NETWORK) {
                    mView.showToast(R.string.network_error);
                } else if (errorEvent.getErrorType() == 16385) {
                    mView.showToast(R.string.crowdsource_waitwork_roborderfalse);
                } else {
                    mView.showToast(errorEvent.getRetMsg());
                }
                break;
            case ZBOperateProxyOrdersBusiness.REQUEST_TYPE_REGISTER_STATUS:
                mView.examineResult(false, -1, null);
                break;
            default:
                break;
        }
    }

    public void onEvent(final AgooCrowdSourceEvent event) {
        // States 3, 4 and 5 each reload page 1 with reset. States 3 and 4 also post a toast
        // through mHandler, so it runs on the Handler's thread. Other states are ignored.
        switch (event.state) {
            case 3:
                requestMainPageData(true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.showToast("有人确认收货了～快去评价");
                    }
                });
                break;
            case 4:
                requestMainPageData(true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.showToast("有用户取消了您抢的订单～");
                    }
                });

                break;
            case 5:
                requestMainPageData(true);
                break;
        }
    }

    /**
     * Updated only by reset replies, so it does not change when later pages load.
     */
    public int getUnFinishedServingOrderCount() {
        return unFinishedServingOrderCount;
    }

    /**
     * Reflects the intrust value of the latest main-page reply. It is false until the first reply
     * arrives.
     */
    public boolean isRegisterIntrust() {
        return mIsRegisterIntrust;
    }

    public boolean isSchoolProxyOpen() {
        return mIsSchoolProxyOpen;
    }

    @Override
    protected void responseType() {
    }

    @Override
    public ZBOperateProxyOrdersBusiness getBusiness() {
        return mZBOperateProxyOrdersBusiness;
    }

    @Override
    public void destoryView() {
        // Only the school list is cleared. The orders, page index and filter types are kept.
        super.destoryView();
        mSchoolList.clear();
    }

    public void setQueryOrderType(int type) {
        // If the type does not change, nothing is requested. A change shows the mask and reloads
        // page 1, and the mask is hidden by the main-page reply or its error.
        if ( mQueryOrderType != type ) {
            mQueryOrderType = type;
            mView.showProgressMask(true);
            requestMainPageData(true);
        }
    }

    public void setOrderSortType(int type) {
        // Same rule as setQueryOrderType: an unchanged sort type triggers no reload.
        if ( mOrderSortType != type ) {
            mOrderSortType = type;
            mView.showProgressMask(true);
            requestMainPageData(true);
        }
    }   
}
