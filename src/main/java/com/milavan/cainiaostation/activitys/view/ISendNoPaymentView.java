/*
 * Callbacks that a sender's unpaid-order list screen implements so its presenter can end the
 * refresh indicator, flag errors or list end, and swap in accumulated orders.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBSimpleSendOrderDTO;

import java.util.List;

public interface ISendNoPaymentView {

    void pullDownToRefreshComplete();

    void setListError(boolean isError);

    void notifyDataChanged();

    void swapData(List<MBSimpleSendOrderDTO> list, boolean isLoadMore);

    void setListEnd(boolean isEnd);

    void senderOrderCancelSuccess();

    void senderOrderCancelFailure();

}
