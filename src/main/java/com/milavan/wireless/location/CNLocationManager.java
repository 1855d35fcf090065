package com.milavan.wireless.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates the device through android.location.LocationManager: startLocating asks the enabled
 * providers for one fix and reports it, a failure (no permission, no provider on) or a timeout to
 * its listener. The latest fix and when it came are kept for isLatestLocationTimeout.
 */
public class CNLocationManager {

    /** How long startLocating(listener) waits for a fix. */
    public static final long DEFAULT_TIMEOUT_MILLIS = 5000L;

    private static CNLocationManager sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Request> mRequests = new ArrayList<Request>();
    private CNGeoLocation2D mLatestLocation;
    private long mLatestLocationTime;

    private CNLocationManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized CNLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CNLocationManager(context);
        }
        return sInstance;
    }

    /** true when there is no fix yet or the latest one is older than the given milliseconds. */
    public boolean isLatestLocationTimeout(long timeoutMillis) {
        return mLatestLocation == null
                || SystemClock.elapsedRealtime() - mLatestLocationTime > timeoutMillis;
    }

    /** Asks for one fix, waiting DEFAULT_TIMEOUT_MILLIS at most. */
    public void startLocating(CNLocationListener listener) {
        startLocating(listener, DEFAULT_TIMEOUT_MILLIS, false);
    }

    /**
     * Asks for one fix. timeoutMillis: how long to wait before onLocateTimeout; needAddress: an
     * address for the fix (this manager gives positions only, so it is not used).
     */
    public void startLocating(CNLocationListener listener, long timeoutMillis, boolean needAddress) {
        if (listener == null) {
            return;
        }
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (!hasPermission()) {
            deliverFail(listener, new CNLocateError(CNLocateError.ERROR_NO_PERMISSION, "no location permission"));
            return;
        }
        List<String> providers = manager == null ? null : manager.getProviders(true);
        if (providers != null) {
            providers.remove(LocationManager.PASSIVE_PROVIDER);
        }
        if (providers == null || providers.isEmpty()) {
            deliverFail(listener, new CNLocateError(CNLocateError.ERROR_NO_PROVIDER, "no location provider enabled"));
            return;
        }
        Request request = new Request(manager, listener);
        mRequests.add(request);
        try {
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, 0L, 0f, request, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            request.finish();
            deliverFail(listener, new CNLocateError(CNLocateError.ERROR_NO_PERMISSION, e.getMessage()));
            return;
        }
        mHandler.postDelayed(request, timeoutMillis);
    }

    /** Drops the requests still waiting; their listeners are not called. */
    public void destroy() {
        for (Request request : new ArrayList<Request>(mRequests)) {
            request.finish();
        }
    }

    private boolean hasPermission() {
        return mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void deliverFail(final CNLocationListener listener, final CNLocateError error) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLocateFail(error);
            }
        });
    }

    /** One startLocating: its location updates and its timeout (run()). */
    private class Request implements LocationListener, Runnable {
        private final LocationManager manager;
        private final CNLocationListener listener;
        private boolean done;

        Request(LocationManager manager, CNLocationListener listener) {
            this.manager = manager;
            this.listener = listener;
        }

        void finish() {
            done = true;
            mRequests.remove(this);
            mHandler.removeCallbacks(this);
            manager.removeUpdates(this);
        }

        @Override
        public void onLocationChanged(Location location) {
            if (done || location == null) {
                return;
            }
            finish();
            mLatestLocation = new CNGeoLocation2D(location.getLatitude(), location.getLongitude());
            mLatestLocationTime = SystemClock.elapsedRealtime();
            listener.onLocateSuccess(mLatestLocation);
        }

        @Override
        public void run() {
            if (done) {
                return;
            }
            finish();
            listener.onLocateTimeout();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
