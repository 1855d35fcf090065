/*
 * Callbacks for a paged station order list: refresh-flagged data swaps, end and error markers, and
 * pull refresh completion.
 */
package com.milavan.cainiaostation.mvp.view;

import com.milavan.cainiaostation.net.mtop.datamodel.CNStationOrder;

import java.util.List;

public interface ISignedSelfPickBagsView {
    void notifyDataChanged();

    void pullRefreshComplete();

    void setListEnd(boolean b);

    void setListError(boolean status);

    void swapData(List<CNStationOrder> datas, boolean isRefresh);
}
