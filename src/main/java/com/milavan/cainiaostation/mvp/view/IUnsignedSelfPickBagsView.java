/*
 * Same paged list callbacks as the signed list view, plus one reporting the outcome and message of
 * fetching a station package.
 */
package com.milavan.cainiaostation.mvp.view;

import com.milavan.cainiaostation.net.mtop.datamodel.CNStationOrder;

import java.util.List;

import unnamed.fk;

public interface IUnsignedSelfPickBagsView extends fk {
    void onFetchStationPackage(boolean status, String s);

    void swapData(List<CNStationOrder> datas, boolean isRefresh);

    void setListError(boolean status);

    void notifyDataChanged();

    void setListEnd(boolean b);

    void pullRefreshComplete();
}
