/*
 * Presents the list of parcels waiting for self pickup and signs single parcels as picked up.
 * Requests go out through one StationOrderSignMtopBusiness, either as paged station-order queries,
 * per-station package queries or a sign request, and the results come back to the onEvent
 * overloads, which merge pages into mList and push it to the view. mCurrentPage, mIsPullToRefresh
 * and mList are shared by both query handlers, so reset() or communityReset() is called for a
 * fresh first page and the no-argument obtainStationOrders() for each further page. The stationId
 * and stationOrderCode saved by fetchStationPackage are what the sign handler later matches rows
 * against.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.view.IUnsignedSelfPickBagsView;
import com.milavan.cainiaostation.config.OrangeConfigDataUtils;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.CommunityMyStationPackageListEvent;
import com.milavan.cainiaostation.eventbus.event.StationOrderSignEvent;
import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.station.MtopMilavanStationStationorderQueryStationOrdersResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.signorder.StationOrderSignMtopBusiness;
import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.aku;
import unnamed.akw;

public class UnsignedSelfPickBagsPresentImpl extends BaseImpl {

    private IUnsignedSelfPickBagsView mUnsignedSelfPickBagsView;

    private StationOrderSignMtopBusiness mStatoinOrderSignBusiness;

    /**
     * Crowd-source switch read once in the constructor; only the shade check in the two query
     * handlers consults it.
     */
    private boolean showCrowdSourceTabMain = false;

    private SharePreferenceHelper mSharedPreUtils;

    private Context context;

    /**
     * Incremented only after a non-empty page arrives, so an empty or failed load leaves it
     * unchanged and the next load asks for the same page again.
     */
    private int mCurrentPage = 1; //默认pageNo是1
    /**
     * Stays true until a response arrives, which then clears mList before adding rows.
     */
    private boolean mIsPullToRefresh = false;//刷新为true,加载更多为false

    /**
     * Used only by the no-argument obtainStationOrders(); communityReset passes its own page size.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Rows accumulated across pages; this same instance is passed to swapData each time with
     * isAppend false, so the view always gets the whole list.
     */
    private List<MBStationOrderDTO> mList = new ArrayList<MBStationOrderDTO>();

    public UnsignedSelfPickBagsPresentImpl(IUnsignedSelfPickBagsView view, Context context) {
        mUnsignedSelfPickBagsView = view;
        this.context = context;
        mSharedPreUtils = SharePreferenceHelper.getInstance(context);
        // Read only here, so later config changes do not reach an existing presenter.
        showCrowdSourceTabMain = OrangeConfigDataUtils.getCrowedSourceData();
        mStatoinOrderSignBusiness = new StationOrderSignMtopBusiness(context);
    }

    /**
     * Stores 0 under self_pick_bags_unread_number; nothing in this class reads that key back.
     */
    public void resetUnreadSelfPickBagsNumber(){
        mSharedPreUtils.saveStorage("self_pick_bags_unread_number", 0);
    }

    /**
     * Requests page mCurrentPage with PAGE_SIZE rows; call reset() first for a fresh list, or call
     * again after a page has arrived to load the next one.
     */
    public void obtainStationOrders(){
        mStatoinOrderSignBusiness.obtainStationOrders(PAGE_SIZE,mCurrentPage);
    }

    /**
     * Passes its arguments straight through and touches no paging state; communityReset sets that
     * state before calling it.
     */
    public void obtainStationOrders(long stationId, int orderType, int pageIndex, int pageSize) {
        mStatoinOrderSignBusiness.getMyStationPackageList(stationId, orderType, pageIndex, pageSize);
    }


    /**
     * Handles a per-station package page. Header buttons update only while mCurrentPage is 1. A
     * non-empty page, e.g. 20 rows after communityReset with pageIndex 1, clears mList if a
     * refresh is pending, appends the rows and moves mCurrentPage to 2; an empty page marks the
     * list end and, on a pending refresh, first shows an empty list. A null event or null page DTO
     * only stops the refresh indicator.
     */
    public void onEvent(CommunityMyStationPackageListEvent event) {
        // Called first so the pull indicator stops whatever the response holds.
        mUnsignedSelfPickBagsView.pullRefreshComplete();

        List<MBStationOrderDTO> list = new ArrayList<>();
        if (event != null) {
            if (event.getOrderPageDTO() != null) {
                MBTakeOrderPageDTO orderPageDTO = event.getOrderPageDTO();
                if (mCurrentPage == 1) {
                    mUnsignedSelfPickBagsView.updateHeadButton(orderPageDTO);
                }
                List<MBStationOrderDTO> orderList = orderPageDTO.getOrderList();
                if (orderList != null && orderList.size() > 0) {
                    list.addAll(orderList);
                    int showShadePosition = mSharedPreUtils.getSharedPreferences().getInt("station_show_shade", -1);
                    if (showShadePosition == -1 && showCrowdSourceTabMain) {//只显示一次
                        for (int i = 0; i < list.size(); i++) {
                            if (i < 2) {
                                if (list.get(i).isProxyOrder() && list.get(i).getProxyOrderStatus() == -1) {
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                if (list.size() > 0) {
                    if (mIsPullToRefresh) {
                        mIsPullToRefresh = false;
                        mList.clear();
                    }
                    mList.addAll(list);
                    // Advancing only here means the next load asks for the page after the last one
                    // that had rows.
                    mCurrentPage++;
                    mUnsignedSelfPickBagsView.swapData(mList, false);
                } else {//数据全部加载完毕
                    if (mIsPullToRefresh) {
                        mIsPullToRefresh = false;
                        mList.clear();
                        mUnsignedSelfPickBagsView.swapData(mList, false);
                    }
                    mUnsignedSelfPickBagsView.setListEnd(true);
                    mUnsignedSelfPickBagsView.notifyDataChanged();
                }
            }
        }
    }


    /**
     * Same merge as the per-station handler, applied to the paged station-order query; both share
     * mList, mCurrentPage and the refresh flag, so a response from either continues the same list.
     */
    public void onEvent(MtopMilavanStationStationorderQueryStationOrdersResponse event) {
        mUnsignedSelfPickBagsView.pullRefreshComplete();
        List<MBStationOrderDTO> list = new ArrayList<>();
        if (event != null) {
            if (event instanceof MtopMilavanStationStationorderQueryStationOrdersResponse) {
                if (event.getData() != null) {
                    STResultModel<MBTakeOrderPageDTO> data = event.getData();
                    MBTakeOrderPageDTO model = data.getModel();
                    if (mCurrentPage == 1) {
                        mUnsignedSelfPickBagsView.updateHeadButton(model);
                    }
                    List<MBStationOrderDTO> orderList = data.getModel().getOrderList();
                    if (orderList != null && orderList.size() > 0) {
                        list.addAll(orderList);
                        int showShadePosition = mSharedPreUtils.getSharedPreferences().getInt("station_show_shade", -1);
                        if (showShadePosition == -1 && showCrowdSourceTabMain) {//只显示一次
                            for (int i = 0; i < list.size(); i++) {
                                if (i < 2) {
                                    if (list.get(i).isProxyOrder() && list.get(i).getProxyOrderStatus() == -1) {
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                    if (list.size() > 0) {
                        if (mIsPullToRefresh) {
                            mIsPullToRefresh = false;
                            mList.clear();
                        }
                        mList.addAll(list);
                        mCurrentPage++;
                        mUnsignedSelfPickBagsView.swapData(mList, false);
                    } else {//数据全部加载完毕
                        if (mIsPullToRefresh) {
                            mIsPullToRefresh = false;
                            mList.clear();
                            mUnsignedSelfPickBagsView.swapData(mList, false);
                        }
                        mUnsignedSelfPickBagsView.setListEnd(true);
                        mUnsignedSelfPickBagsView.notifyDataChanged();
                    }
                }
            }
        }
    }

    /**
     * Starts a fresh first page: the flag makes the next response, empty or not, replace mList
     * instead of appending to it.
     */
    public void reset(){
        mIsPullToRefresh = true;
        mCurrentPage = 1;
        obtainStationOrders();
    }

    /**
     * Like reset(), but the page counter starts at pageIndex, so header buttons update only when
     * pageIndex is 1; mCurrentPage still advances by one per non-empty response.
     */
    public void communityReset(long stationId, int orderType, int pageIndex, int pageSize) {
        mIsPullToRefresh = true;
        mCurrentPage = pageIndex;
        obtainStationOrders(stationId, orderType, pageIndex, pageSize);
    }

    /**
     * Set by each fetchStationPackage call before validation, so the sign handler matches against
     * the latest call's values.
     */
    private long stationId;
    private String stationOrderCode;

    /**
     * Signs one parcel as picked up. Returns silently for a non-positive stationId or a blank
     * code; when akw.isLogin() is false it calls aku.a().a(null) and returns. Otherwise it logs a
     * click, shows the progress mask and sends the sign request; an exception from the user-id
     * parse skips both the mask and the request, and any exception in the block is caught and
     * dropped.
     */
    public void fetchStationPackage(long stationId, String stationOrderCode) {
        this.stationId = stationId;
        this.stationOrderCode = stationOrderCode;
        if (stationId <= 0 || StringUtil.isBlank(stationOrderCode)){
            return;
        }

        if (!akw.isLogin()) {
            aku.a().a(null);
            return;
        }
        try {
            MilavanStatistics.ctrlClick("tackpackage_waitpickuptake");
            // a non-numeric user id aborts the sign request
            Long.valueOf(akw.getUserId()).longValue();
            mUnsignedSelfPickBagsView.showProgressMask(true);
            mStatoinOrderSignBusiness.signStationOrder(stationId, stationOrderCode);
        }catch (Exception e){

        }

    }

    /**
     * Hides the mask, then on success removes the row whose station id and order code equal the
     * values saved by fetchStationPackage. When several rows match, only the last one found is
     * removed; when none matches the list is left as is, yet the success message is still
     * reported. A failed event only hides the mask.
     */
    public void onEvent(StationOrderSignEvent event){
        mUnsignedSelfPickBagsView.showProgressMask(false);
        if (event.isSuccess()) {
            // 取件成功，去掉已经取走的包裹，更新代取件列表
            int index = -1;
            for (int i = 0; i < mList.size(); ++i) {
                if (mList.get(i).getStationDTO().getStationId() == stationId) {
                    if (mList.get(i).getStationOrderCode().equals(stationOrderCode)) {
                        index = i;
                    }
                }
            }
            if (index != -1) {
                mList.remove(index);
                mUnsignedSelfPickBagsView.swapData(mList, false);
            }
            if (mUnsignedSelfPickBagsView != null) {
                mUnsignedSelfPickBagsView.onFetchStationPackage(true, "取件成功");
            }
        }
    }

    /**
     * Routes failures by request type: a failed unsigned-order query stops the refresh and flags
     * the list as failed without touching mCurrentPage, so a retry fetches the same page; a failed
     * sign reports the server message, or a fixed failure text when it is blank. Other request
     * types are ignored.
     */
    public void onEvent(BaseErrorEvent event) {
        ErrorEvent errorEvent = event.getErrorEvent();
        switch (errorEvent.getRequestType()) {
            case StationOrderSignMtopBusiness.REQUEST_TYPE_QUERY_UNSIGNED_STATION_ORDER:
                mUnsignedSelfPickBagsView.pullRefreshComplete();
                mUnsignedSelfPickBagsView.setListError(true);
                mUnsignedSelfPickBagsView.notifyDataChanged();
                break;
            case StationOrderSignMtopBusiness.REQUEST_TYPE_SIGN_STATION_ORDER: {
                mUnsignedSelfPickBagsView.notifyDataChanged();
                String msg = errorEvent.getRetMsg();
                if (StringUtil.isBlank(msg)) {
                    msg = "取件失败";
                }
                mUnsignedSelfPickBagsView.onFetchStationPackage(false, msg);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void responseType() {

    }

    @Override
    public StationOrderSignMtopBusiness getBusiness() {
        return mStatoinOrderSignBusiness;
    }

}
