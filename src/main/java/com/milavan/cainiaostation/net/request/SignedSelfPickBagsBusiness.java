/*
 * Pages through signed self-pickup station orders, twenty at a time, and feeds the accumulated
 * list to an ISignedSelfPickBagsView. obtainStationOrders asks for the page held in mCurrentPage.
 * The response handler appends the returned orders to mList, advances the page and tells the view
 * whether the list has ended. reset raises the pull-to-refresh flag and rewinds to page 1, so the
 * next successful response clears mList before appending. The view passed to the constructor is
 * called by every handler and by nothing else.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.activitys.view.ISignedSelfPickBagsView;
import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.station.MtopMilavanStationStationorderQueryStationOrdersRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.station.MtopMilavanStationStationorderQueryStationOrdersSignedSelfResponse;
import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 自提 已签收
 */
public class SignedSelfPickBagsBusiness extends BaseMTopBusiness {
    private static final String TAG = SignedSelfPickBagsBusiness.class.getSimpleName();

    /**
     * Tag sent with each list request; the error handler reacts only to errors carrying this
     * value.
     */
    public static final int REQUEST_TYPE_SIGNED_ORDER_LIST       = 80005;
    private static final int PAGE_SIZE                          = 20;

    private ISignedSelfPickBagsView      mSignedSelfPickBagsView;

    /**
     * The next page to request, starting at 1. It rises only after a successful page arrives, so a
     * failed load leaves the same page to be asked for again.
     */
    private int         mCurrentPage  = 1;
    /**
     * Set by reset and consumed by the next successful response, which then clears the old list
     * instead of appending to it.
     */
    private boolean     mIsPullToRefresh = false;
    /**
     * Orders accumulated across pages; this same list instance is handed to the view on every
     * swap.
     */
    private List<MBStationOrderDTO> mList = new ArrayList<MBStationOrderDTO>();

    public SignedSelfPickBagsBusiness(ISignedSelfPickBagsView iSignedSelfPickBagsView, Context context) {
        super(false, true, new BaseBusinessListener(context));
        mSignedSelfPickBagsView       = iSignedSelfPickBagsView;
    }

    /**
     * 获取签收待取件列表
     */
    public void obtainStationOrders() {
        MtopMilavanStationStationorderQueryStationOrdersRequest request = new MtopMilavanStationStationorderQueryStationOrdersRequest();
        request.setPageSize(PAGE_SIZE);
        request.setPageIndex(mCurrentPage);
        request.setOrderType(2);
        startRequest(request, MtopMilavanStationStationorderQueryStationOrdersSignedSelfResponse.class, REQUEST_TYPE_SIGNED_ORDER_LIST);
    }

    /**
     * Example: after reset, page 1 returns 20 orders, so mList is cleared and then holds 20,
     * mCurrentPage becomes 2 and setListEnd is false. If page 2 then returns 0 orders, mList stays
     * at 20, mCurrentPage becomes 3 and setListEnd is true. A missing response, data or model also
     * marks the list as ended. pullRefreshComplete and notifyDataChanged run in every case.
     */
    public void onEvent(MtopMilavanStationStationorderQueryStationOrdersSignedSelfResponse response) {
        mSignedSelfPickBagsView.pullRefreshComplete();
        if (response != null && response.getData() != null && response.getData().getModel() != null) {
            List<MBStationOrderDTO> orderList = ((MBTakeOrderPageDTO) response.getData().getModel()).getOrderList();
            if (mIsPullToRefresh) {
                mIsPullToRefresh = false;
                mList.clear();
            }
            mList.addAll(orderList);

            mCurrentPage++;
            mSignedSelfPickBagsView.swapData(mList, false);
            mSignedSelfPickBagsView.setListEnd(orderList.size() == 0);
        } else {
            mSignedSelfPickBagsView.setListEnd(true);
        }
        mSignedSelfPickBagsView.notifyDataChanged();

    }

    /**
     * Errors for other request types leave the view untouched. A failure here does not clear
     * mIsPullToRefresh, so the next successful load still replaces the list.
     */
    public void onEvent(final ErrorEvent event) {
        if (event.getRequestType() == REQUEST_TYPE_SIGNED_ORDER_LIST) {
            mSignedSelfPickBagsView.pullRefreshComplete();
            mSignedSelfPickBagsView.setListError(true);
            mSignedSelfPickBagsView.notifyDataChanged();
        }
    }

    public void reset(){
        mIsPullToRefresh = true;
        mCurrentPage = 1;
        obtainStationOrders();
    }
}
