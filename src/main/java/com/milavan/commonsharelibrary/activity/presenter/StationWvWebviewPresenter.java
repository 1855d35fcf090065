/*
 * Relays hybrid page events to the attached IStationWvWebView. Each onEvent overload takes one
 * event type, unpacks its fields and calls the matching view method. setView has to run before any
 * event arrives, because the handlers use mView directly.
 */
package com.milavan.commonsharelibrary.activity.presenter;

import com.milavan.commonsharelibrary.activity.callback.IStationWvWebView;
import com.milavan.commonsharelibrary.event.STHybridCallAndSMSEvent;
import com.milavan.commonsharelibrary.event.STHybridCameraCallBackEvent;
import com.milavan.commonsharelibrary.event.STHybridControlLoadingEvent;
import com.milavan.commonsharelibrary.event.STHybridGoBackEvent;
import com.milavan.commonsharelibrary.event.STHybridGoToUrlEvent;
import com.milavan.commonsharelibrary.event.STHybridJumpMapEvent;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.net.BaseRemoteBusinessListener;

public class StationWvWebviewPresenter extends BaseMTopBusiness {

    /**
     * Target of every handler. It is set through setView, not through the constructor.
     */
    private IStationWvWebView mView;

    public void setView(IStationWvWebView iStationWvWebView) {
        this.mView = iStationWvWebView;
    }

    /**
     * Instantiates a new Station wv webview presenter.
     *
     * @param mTopBusinessListener the m top business listener
     */
    public StationWvWebviewPresenter(BaseRemoteBusinessListener mTopBusinessListener) {
        // The listener goes to the BaseMTopBusiness constructor, and the view is attached
        // separately.
        super(mTopBusinessListener);
    }

    public void onEvent(STHybridGoBackEvent event) {
        mView.finishPage();
    }

    public void onEvent(STHybridGoToUrlEvent event) {
        mView.gotoUrlPage(event.getTitle(), event.getUrl());
    }

    public void onEvent(STHybridControlLoadingEvent event) {
        mView.showLoading(event.loadingState);
    }

    public void onEvent(STHybridJumpMapEvent event) {
        mView.jumpMap(event.getLatitude(), event.getLongitude());
    }
    public void onEvent(STHybridCallAndSMSEvent event) {
        mView.showCallAndSMSDialog(event.phoneNumber, event.showSMS);
    }

    /**
     * The whole event object is passed on, unlike the other handlers, which unpack fields.
     */
    public void onEvent(STHybridCameraCallBackEvent event) {
        mView.h5CameraCallBack(event);
    }

}
