/*
 * Callbacks for an order detail screen that shows either entrust or rob data, handles cancel
 * errors by code, opens evaluation for an order, and updates list rows and refresh state.
 */
package com.milavan.cainiaostation.mvp.view;

public interface IEntrustOrderDetailView {
    void orderIsRobed();

    void enableButton();

    void showHeadimage();

    void initEntrustData();

    void initRobData();

    void cancleOrderErrorHandle(int errorCode, boolean isOrderRefusedException);

    void showEvaluatePage(String orderId, Long ratingInfo);

    void finishCurrentPage();

    void showErrorPage(boolean status);
    
    void refreshData();

    void showToast(int redId);

    void initButton();

    void removeItemFromList();

    void dismissDialog();

    void upDateList();

    void onPullRefreshComplete();

    void pushUpadataView(int adapterPosition);
}
