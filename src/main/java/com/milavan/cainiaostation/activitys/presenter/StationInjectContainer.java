/*
 * Static lookup that hands activities their presenters, each getter delegating to the presenter
 * class's getInstance. The find-station presenter is also held in a field here under a class lock.
 * Once it exists, every later call returns it regardless of the context and view passed.
 */
package com.milavan.cainiaostation.activitys.presenter;

import android.content.Context;

import com.milavan.cainiaostation.activitys.presenter.impl.EvaluateOrderDetailPresentImpl;
import com.milavan.cainiaostation.activitys.presenter.impl.FindNearbyStationPresentImpl;
import com.milavan.cainiaostation.activitys.presenter.impl.FindStationPresentImpl;
import com.milavan.cainiaostation.activitys.presenter.impl.GetBarcodeRequestImpl;
import com.milavan.cainiaostation.activitys.presenter.impl.SearchStationPresentImpl;
import com.milavan.cainiaostation.activitys.presenter.impl.StationFavPresentImpl;
import com.milavan.cainiaostation.activitys.view.IFindStationView;
import com.milavan.cainiaostation.activitys.view.IMyCollectStationView;
import com.milavan.cainiaostation.activitys.view.IStationDetailView;
import com.milavan.cainiaostation.ar.StationArSqSandboxPresentImpl;

public class StationInjectContainer {

    private static FindStationPresentImpl iFindStationRequest;

    public static synchronized FindStationPresentImpl getFindStationRequest(Context context, IFindStationView mView) {
        // Only the first call's context and view are used. To show results in another view, call
        // setView on the returned presenter.
        if (iFindStationRequest == null) {
            iFindStationRequest = FindStationPresentImpl.getInstance(context, mView);
        }
        return iFindStationRequest;
    }

    // Each presenter below keeps its own single instance; the view is attached with its setView.

    public static GetBarcodeRequestImpl getBarcodeRequest(Context context) {
        return GetBarcodeRequestImpl.getInstance(context);
    }

    public static EvaluateOrderDetailPresentImpl getEvaluateDetailRequest(Context context) {
        return EvaluateOrderDetailPresentImpl.getInstance(context);
    }

    public static FindNearbyStationPresentImpl getFindNearbyStation(Context context, IStationDetailView view) {
        return FindNearbyStationPresentImpl.getInstance(context, view);
    }

    public static SearchStationPresentImpl getSearchStationPresentRequest(Context context) {
        return SearchStationPresentImpl.getInstance(context);
    }

    public static StationArSqSandboxPresentImpl getStationArSqSandboxRequest(Context context) {
        return StationArSqSandboxPresentImpl.getInstance(context);
    }

    public static StationFavPresentImpl getStationFavRequest(Context context, IMyCollectStationView view) {
        return StationFavPresentImpl.getInstance(context, view);
    }
}
