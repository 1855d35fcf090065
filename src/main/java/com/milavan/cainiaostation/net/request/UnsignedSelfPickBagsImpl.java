/*
 * Shows a paged list of unsigned self-pickup station orders and lets the user sign one off.
 * obtainStationOrders asks the sign business for page mCurrentPage of PAGE_SIZE orders, and the
 * results come back through the onEvent overloads, which fill mList and push it to the view. reset
 * starts again at page 1 and marks the next page to replace the list. fetchStationPackage stores
 * the station id and order code before it sends the sign request, and the sign-success event uses
 * those stored values to find the row to remove. So a second request made before the first event
 * arrives changes which row is matched.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.config.OrangeConfigDataUtils;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.StationOrderSignEvent;
import com.milavan.cainiaostation.mvp.view.IUnsignedSelfPickBagsView;
import com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.station.MtopMilavanStationStationorderQueryStationOrdersResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.station.MtopMilavanStationStationorderQueryStationOrdersResponseData;
import com.milavan.cainiaostation.net.mtop.crowdsource.signorder.StationOrderSignMtopBusiness;
import com.milavan.cainiaostation.net.mtop.datamodel.CNStationOrder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter;
import unnamed.ErrorInfo;
import unnamed.LoginHelper;
import unnamed.LoginUtils;
import unnamed.SharedPrefUtils;
import unnamed.StringUtils;
import unnamed.Tracker;

public class UnsignedSelfPickBagsImpl extends BasePresenter{
    private IUnsignedSelfPickBagsView mUnsignedSelfPickBagsView;
    private SharedPrefUtils mSharedPreUtils;
    private Context context;
    private StationOrderSignMtopBusiness mStatoinOrderSignBusiness;
    /**
     * Read from config once, in the constructor; later config changes are not seen.
     */
    private boolean showCrowdSourceTabMain = false;
    private static final int PAGE_SIZE = 10;
    /**
     * One-based. It only moves forward when a non-empty page arrives, so after an empty page the
     * next request asks for the same page again.
     */
    private int mCurrentPage = 1;
    /**
     * Set by reset(). The first page after a reset replaces the list instead of
     * appending to it, even when it is empty. The flag stays set until such a page arrives.
     */
    private boolean mIsPullToRefresh = false;
    private List<CNStationOrder> mList = new ArrayList<CNStationOrder>();
    /**
     * The order from the last fetchStationPackage call, kept so the sign-success event can find
     * its row in mList.
     */
    private long stationId;
    private String stationOrderCode;

    public UnsignedSelfPickBagsImpl(IUnsignedSelfPickBagsView mUnsignedSelfPickBagsView,Context context){
        this.mUnsignedSelfPickBagsView = mUnsignedSelfPickBagsView;
        this.context = context;
        this.mSharedPreUtils = SharedPrefUtils.getInstance(context);
        this.showCrowdSourceTabMain = OrangeConfigDataUtils.getCrowedSourceData();
        mStatoinOrderSignBusiness = new StationOrderSignMtopBusiness(context);
    }

    public void resetUnreadSelfPickBagsNumber(){
        // Writes 0 to the shared-preferences key that holds the unread count.
        mSharedPreUtils.putInt("self_pick_bags_unread_number",0);
    }

    public void obtainStationOrders(){
        mStatoinOrderSignBusiness.obtainStationOrders(PAGE_SIZE,mCurrentPage);
    }

    /**
     * Stops the refresh indicator first, so it ends even when the response carries no data.
     */
    public void onEvent(MtopMilavanStationStationorderQueryStationOrdersResponse response) {
        mUnsignedSelfPickBagsView.pullRefreshComplete();
        List<CNStationOrder> list = new ArrayList<CNStationOrder>();
        // If the response or its data is null, the list, the page number and the end and error
        // flags all stay as they were.
        if (response != null && response instanceof MtopMilavanStationStationorderQueryStationOrdersResponse && response.getData() != null){
            MtopMilavanStationStationorderQueryStationOrdersResponseData mtopData = response.getData();
            List<CNStationOrder> tempList = mtopData.getModel();
            if(tempList != null && tempList.size() > 0){
                list.addAll(mtopData.getModel());
                int shownumber = mSharedPreUtils.getSharedPreferences().getInt("station_show_shade", -1);
                if (shownumber == -1 && showCrowdSourceTabMain) {
                    int i = 0;
                    for (; i < list.size() && i < 2; i ++) {
                        if (list.get(i).isProxyOrder && (list.get(i).proxyOrderStatus == null || list.get(i).proxyOrderStatus == -1)) {
                            break;
                        }
                    }
                }
            }
            // Example: after reset, a page of 10 clears the list, stores 10 rows and sets the page
            // to 2; a page of 3 then appends, giving 13 rows and page 3; an empty page next marks
            // the list end and leaves the page at 3.
            if (list.size() > 0) {
                if (mIsPullToRefresh) {
                    mIsPullToRefresh = false;
                    mList.clear();
                }
                mList.addAll(list);
                mCurrentPage++;
                mUnsignedSelfPickBagsView.swapData(mList, false);
            } else {
                if (mIsPullToRefresh) {
                    mIsPullToRefresh = false;
                    mList.clear();
                    mUnsignedSelfPickBagsView.swapData(mList, false);
                }
                // Any empty page marks the list end, whether or not a refresh was pending.
                mUnsignedSelfPickBagsView.setListEnd(true);
                mUnsignedSelfPickBagsView.notifyDataChanged();
            }

        }
    }

    /**
     * Order matters: the flag and page must be set before the request goes out, so the reply
     * replaces page 1 and is not appended.
     */
    public void reset() {
        mIsPullToRefresh = true;
        mCurrentPage = 1;
        obtainStationOrders();
    }


    public void fetchStationPackage(long stationId, String stationOrderCode) {
        this.stationId = stationId;
        this.stationOrderCode = stationOrderCode;

        // A non-positive id or empty code sends nothing, though the stored fields above are still
        // overwritten.
        if ((stationId > 0) && (!StringUtils.isEmpty(stationOrderCode))) {
            if (!LoginUtils.isLogin()) {
                LoginHelper.getInstance().showLogin(null);
            } else {
                // Any exception thrown in this block is caught and dropped, and the view is not
                // told.
                try {
                    Tracker.track("tackpackage_waitpickuptake");
                    Long.valueOf(LoginUtils.getUserId()).longValue();
                    // The mask shown here is hidden by the StationOrderSignEvent handler.
                    mUnsignedSelfPickBagsView.showProgressMask(true);
                    mStatoinOrderSignBusiness.signStationOrder (stationId, stationOrderCode);
                } catch (Exception e) {}
            }
        }
    }

    public void onEvent(StationOrderSignEvent stationOrderSignEvent) {
        mUnsignedSelfPickBagsView.showProgressMask(false);
        if (stationOrderSignEvent.isSuccess()) {
            // The loop keeps the last matching index, so if several rows match, only the last one
            // is removed. Example: matches at 1 and 4 remove row 4.
            int k = -1;
            for(int i = 0; i < mList.size(); i++){
                if((mList.get(i).stationDTO.stationId.longValue() == stationId) && (mList.get(i).stationOrderCode.equals(stationOrderCode))){
                    k = i;
                }
            }
            if(k != -1){
                mList.remove(k);
                mUnsignedSelfPickBagsView.swapData(mList,false);
            }
            if (mUnsignedSelfPickBagsView != null) {
                mUnsignedSelfPickBagsView.onFetchStationPackage(true, "取件成功");
            }
        }
    }

    public void onEvent(BaseErrorEvent errorEvent){
        ErrorInfo errorInfo = errorEvent.getErrorEvent();
        // Codes other than the two below are ignored.
        switch (errorInfo.getCode()){
            // loading the station orders failed
            case 80004:
                mUnsignedSelfPickBagsView.pullRefreshComplete();
                mUnsignedSelfPickBagsView.setListError(true);
                mUnsignedSelfPickBagsView.notifyDataChanged();
                break;
            // signing a station order failed
            case 80011:
                mUnsignedSelfPickBagsView.notifyDataChanged();
                String msg = errorInfo.getMessage();
                if (StringUtils.isEmpty(msg)) {
                    msg = "取件失败";
                }
                mUnsignedSelfPickBagsView.onFetchStationPackage(false, msg);
                break;
            default:
                break;
        }
    }

    /**
     * Hands out the same business instance that this presenter uses, so callers share its
     * requests.
     */
    public StationOrderSignMtopBusiness getBusiness() {
        return mStatoinOrderSignBusiness;
    }

    @Override
    protected void responseType() {
    }


}
