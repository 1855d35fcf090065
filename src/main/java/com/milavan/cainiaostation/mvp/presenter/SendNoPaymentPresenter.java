/*
 * Pages through unpaid sender orders for a list view that supports pull-to-refresh.
 * querySenderOrderList asks the API for page mCurrentPage in pages of 10, and results come back as
 * STResultModel events. Those results are appended to mList, which is the list given to the view.
 * reset starts again at page 1 and marks the next response as a replacement, and a PayResultEvent
 * with result 0 triggers that reset.
 */
package com.milavan.cainiaostation.mvp.presenter;

import android.content.Context;

import com.milavan.cainiaostation.eventbus.event.PayResultEvent;
import com.milavan.cainiaostation.eventbus.event.SenderOrderListByStatusErrorEvent;
import com.milavan.cainiaostation.mvp.presenter.base.BasePresenter;
import com.milavan.cainiaostation.mvp.view.ISendNoPaymentView;
import com.milavan.cainiaostation.net.api.IQuerySenderOrderListAPI;
import com.milavan.cainiaostation.net.api.InjectContainer;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.cainiaostation.net.mtop.datamodel.STSenderOrderInfoDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :寄件未支付
 */

public class SendNoPaymentPresenter extends BasePresenter {
    private final static int PAGE_SIZE = 10;
    private final static int NO_PULL = -1;
    private final static int PULL_DOWN = 0;
    private final static int PULL_UP = 1;
    private IQuerySenderOrderListAPI mSenderOrderListByStatusAPI;
    /**
     * Page numbers start at 1, and the value only grows after a non-empty page, so an empty or
     * failed response asks for the same page next time.
     */
    private int mCurrentPage = 1;
    private int pullType = NO_PULL;
    private List<STSenderOrderInfoDTO> mList = new ArrayList<>();
    /**
     * Example: after two pages (20 items, page 3), reset sets page 1; a reply of 10 items clears
     * mList, adds them and sets the page to 2.
     */
    private boolean mIsPullToRefresh = false;
    private ISendNoPaymentView mView;

    public SendNoPaymentPresenter(Context context, ISendNoPaymentView view) {
        this.mView = view;
        mSenderOrderListByStatusAPI = InjectContainer.getISenderOrderListByStatusAPI(context);
    }

    public void setView(ISendNoPaymentView view) {
        this.mView = view;
    }

    public void querySenderOrderList() {
        mSenderOrderListByStatusAPI.querySenderOrderList(true, mCurrentPage, PAGE_SIZE);
    }

    public void onEvent(STResultModel<List<STSenderOrderInfoDTO>> model) {
        //停止刷新和加载动画
        mView.pullDownToRefreshComplete();
        // The refresh flag is left set here, so after a failed refresh the next successful
        // response still replaces the list.
        if (model == null || model.getModel() == null) {
            mView.setListError(true);
            mView.notifyDataChanged();
            return;
        }

        List<STSenderOrderInfoDTO> list = model.getModel();
        if (list.isEmpty()) {
            // An empty reply to a refresh clears the list shown before the end marker is set, so
            // no stale orders remain visible.
            if(mIsPullToRefresh) {
                mIsPullToRefresh = false;
                mList.clear();
                mView.swapData(mList, false);
            }
            mView.setListEnd(true);
            mView.notifyDataChanged();
        } else {
            if (mIsPullToRefresh) {
                mIsPullToRefresh = false;
                mList.clear();
                // Clears a previous end marker, because the refreshed list may have more pages
                // again.
                mView.setListEnd(false);
            }
            mList.addAll(list);
            mCurrentPage++;
            mView.setListError(false);
            mView.swapData(mList, false);
        }

    }

    //寄件订单状态查询错误
    public void onEvent(SenderOrderListByStatusErrorEvent event) {
        //停止刷新和加载动画
        mView.pullDownToRefreshComplete();
        mView.setListError(true);
        mView.notifyDataChanged();
    }

    //支付成功之后刷新当前页面
    public void onEvent(PayResultEvent event) {
        if (event == null) {
            return;
        }
        // Only result 0 reloads the list; any other result leaves it as it is.
        if (event.getResult() == 0) {
            reset();
        }
    }

    public void reset() {
        mIsPullToRefresh = true;
        mCurrentPage = 1;
        querySenderOrderList();
    }

}
