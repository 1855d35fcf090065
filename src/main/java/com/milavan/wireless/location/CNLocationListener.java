package com.milavan.wireless.location;

/**
 * The outcome of one CNLocationManager.startLocating: exactly one of these is called, on the main
 * thread.
 */
public interface CNLocationListener {

    void onLocateSuccess(CNGeoLocation2D location);

    void onLocateFail(CNLocateError error);

    void onLocateTimeout();
}
