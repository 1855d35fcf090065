/*
 * Hands out one shared request object per station feature and creates it lazily on the first call.
 * Each getter is synchronized, so concurrent first calls build only one instance. Creation is
 * delegated to the implementation's own getInstance, which keeps its own cached instance. Only the
 * first call's context and view are used, and later calls return the cached object and ignore
 * their arguments. A new view must therefore be attached with that object's setView.
 */
package com.milavan.cainiaostation.api;

import android.content.Context;

import com.milavan.cainiaostation.activitys.callback.IFindStationView;
import com.milavan.cainiaostation.activitys.callback.IMyCollectStationCallback;
import com.milavan.cainiaostation.activitys.callback.IStationDetailCallback;
import com.milavan.cainiaostation.api.impl.FindNearbyStationImpl;
import com.milavan.cainiaostation.api.impl.FindStationRequestImpl;
import com.milavan.cainiaostation.api.impl.StationFavRequestImpl;

public class StationInjectContainer {

	private static FindStationRequestImpl iFindStationRequest;
	private static FindNearbyStationImpl iFindNearbyStation;
	private static StationFavRequestImpl iStationFavRequest;

	public static synchronized FindStationRequestImpl getFindStationRequest(Context context, IFindStationView view) {
		if (iFindStationRequest == null) {
            iFindStationRequest = FindStationRequestImpl.getInstance(context, view);
		}
		return iFindStationRequest;
	}

	public static synchronized FindNearbyStationImpl getFindNearbyStation(Context context, IStationDetailCallback views) {
		if (iFindNearbyStation == null) {
            iFindNearbyStation = FindNearbyStationImpl.getInstance(context, views);
		}
		return iFindNearbyStation;
	}

	public static synchronized StationFavRequestImpl getStationFavRequest(Context context, IMyCollectStationCallback views) {
		if (iStationFavRequest == null) {
			iStationFavRequest = StationFavRequestImpl.getInstance(context, views);
		}
		return iStationFavRequest;
	}
}
