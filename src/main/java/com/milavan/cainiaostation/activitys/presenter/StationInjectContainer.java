package com.milavan.cainiaostation.activitys.presenter;

import android.content.Context;

import com.milavan.cainiaostation.activitys.presenter.impl.FindStationPresentImpl;
import com.milavan.cainiaostation.activitys.view.IFindStationView;

public class StationInjectContainer {

    private static FindStationPresentImpl iFindStationRequest;

    /**
     * The first presenter created is kept for the whole process. Later calls ignore their context
     * and view arguments, so a new screen must attach itself with setView.
     */
    public static synchronized FindStationPresentImpl getFindStationRequest(Context context, IFindStationView mView) {
        if (iFindStationRequest == null) {
            iFindStationRequest = FindStationPresentImpl.getInstance(context, mView);
        }
        return iFindStationRequest;
    }
}
