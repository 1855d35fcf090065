/*
 * Loads a sender's order list page by page, PAGE_SIZE orders at a time, through
 * QuerySendOrdersMtopBusiness and drives an ISendNoPaymentView from the results.
 * querySenderOrderList requests mCurrentPage, and the onEvent overloads take the order response,
 * an error event or a payment result. Each successful page is added to mList and the whole list
 * goes to the view. reset(), or a payment result of 0, restarts from page 1 and makes the next
 * response replace the list instead of extending it.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.view.ISendNoPaymentView;
import com.milavan.cainiaostation.eventbus.event.PayResultEvent;
import com.milavan.cainiaostation.eventbus.event.SenderOrderListByStatusErrorEvent;
import com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.send.QuerySendOrdersMtopBusiness;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBSimpleSendOrderDTO;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import java.util.ArrayList;
import java.util.List;

public class SendNoPaymentPresentImpl extends BaseImpl {

    private static final int PULL_DOWN = 0;
    private static final int PULL_UP = 1;
    private static final int NO_PULL = -1;
    private static final int PAGE_SIZE = 10;
    /**
     * Next page to request: starts at 1, goes up only after a non-empty page arrives, and is set
     * back to 1 by reset().
     */
    private int mCurrentPage = 1;
    private int pullType = NO_PULL;
    private List<MBSimpleSendOrderDTO> mList = new ArrayList<>();
    private QuerySendOrdersMtopBusiness mQuerySendOrdersMtopBusiness;
    /**
     * Set by reset() so the next successful response clears mList first; error responses leave it
     * set, so the clear waits for a later success.
     */
    private boolean mIsPullToRefresh = false;
    private ISendNoPaymentView mView;

    public SendNoPaymentPresentImpl(Context context, ISendNoPaymentView view) {
        this.mView = view;

        mQuerySendOrdersMtopBusiness = new QuerySendOrdersMtopBusiness(context);
    }

    public void setView(ISendNoPaymentView view) {
        this.mView = view;
    }

    public void querySenderOrderList() {
        mQuerySendOrdersMtopBusiness.querySenderOrderList(true, mCurrentPage, PAGE_SIZE);
    }


    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return mQuerySendOrdersMtopBusiness;
    }

    /**
     * Example: after a reset that returns 10 orders, mList is cleared and gets those 10,
     * mCurrentPage becomes 2 and the list-end flag is turned off. A later empty page sets the list
     * end and leaves the page at 2.
     */
    public void onEvent(STResultModel<List<MBSimpleSendOrderDTO>> response) {
        mView.pullDownToRefreshComplete();

        // 错误处理
        if (response == null || response.getModel() == null) {
            mView.setListError(true);
            mView.notifyDataChanged();
        }
        // 数据处理
        else {
            List<MBSimpleSendOrderDTO> list = response.getModel();
            // 无数据
            if (list.isEmpty()) {
                if (mIsPullToRefresh) {
                    mIsPullToRefresh = false;
                    mList.clear();
                    mView.swapData(mList, false);
                }
                mView.setListEnd(true);
                mView.notifyDataChanged();
            }
            // 有数据
            else {
                if (mIsPullToRefresh) {
                    mIsPullToRefresh = false;
                    mList.clear();
                    mView.setListEnd(false);
                }
                // The view always gets the whole accumulated list with isLoadMore false, not just
                // the new page.
                mList.addAll(list);
                ++mCurrentPage;
                mView.swapData(mList, false);
            }
        }
    }

    public void onEvent(SenderOrderListByStatusErrorEvent response) {
        mView.pullDownToRefreshComplete();
        mView.setListError(true);
        mView.notifyDataChanged();
    }

    public void onEvent(PayResultEvent resultEvent) {
        if (resultEvent != null) {
            // Only a result of 0 reloads the list; any other value is ignored.
            if (resultEvent.getResult() == 0) {
                reset();
            }
        }
    }

    public void reset() {
        mIsPullToRefresh = true;
        mCurrentPage = 1;
        querySenderOrderList();
    }


}
