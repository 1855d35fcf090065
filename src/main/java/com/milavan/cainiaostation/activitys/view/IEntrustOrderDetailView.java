/*
 * Callbacks an entrust-order detail screen exposes: initialising entrust, grab and button state,
 * refreshing lists, stopping pull refresh, showing errors, toasts and the evaluation page,
 * handling cancel errors and already-grabbed orders, and closing the page.
 */
package com.milavan.cainiaostation.activitys.view;

public interface IEntrustOrderDetailView {

    public void showToast(int resId);

    public void initEntrustData();

    public void refreshData();

    public void upDateList();

    public void initRobData();

    public void initButton();

    public void showHeadimage();

    public void enableButton();

    public void onPullRefreshComplete();

    public void pushUpadataView(int type);

    public void showErrorPage(boolean cannelCrowd);

    public void dismissDialog();

    public void cancleOrderErrorHandle(int code,boolean isOrderUpdate);

    public void removeItemFromList();

    public void orderIsRobed();

    public void showEvaluatePage(String proxyOrderCode, Long stationId);

    public void finishCurrentPage();

}
