/*
 * Callbacks a hybrid web page screen provides so StationWvWebviewPresenter can forward page
 * events: closing, loading, navigation, map, call or SMS, camera results.
 */
package com.milavan.commonsharelibrary.activity.callback;

import com.milavan.commonsharelibrary.event.STHybridCameraCallBackEvent;

public interface IStationWvWebView {
	public void finishPage();

	public void showLoading(boolean isLoading);

    void gotoUrlPage(String title, String url);

    void jumpMap(double latitude, double longitude);

    void showCallAndSMSDialog(String phoneNumber, boolean showSMS);

    void h5CameraCallBack(STHybridCameraCallBackEvent event);

}
