/*
 * Callbacks for a paged sender order list: data swaps flagged as refresh or not, end and error
 * markers, pull refresh completion and cancel outcome.
 */
package com.milavan.cainiaostation.mvp.view;

import com.milavan.cainiaostation.net.mtop.datamodel.STSenderOrderInfoDTO;

import java.util.List;

public interface ISendNoPaymentView {
    void senderOrderCancelSuccess();

    void pullDownToRefreshComplete();

    void notifyDataChanged();

    void setListError(boolean error);

    void senderOrderCancelFailure();

    void setListEnd(boolean b);

    void swapData(List<STSenderOrderInfoDTO> datas, boolean isRefresh);
}
