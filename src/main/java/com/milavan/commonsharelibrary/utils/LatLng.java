/*
 * Keeps one process-wide pair of coordinates: getInstance lazily creates the single shared object,
 * which callers update through the setters and read back through the getters.
 */
package com.milavan.commonsharelibrary.utils;

/**
 * The user's last known position, shared by the station searches.
 */
public class LatLng {

    private static LatLng sInstance;

    /**
     * Both coordinates stay 0.0 until a setter runs, so a read before any write returns 0, 0.
     */
    private double latitude;
    private double longitude;

    public static synchronized LatLng getInstance() {
        if (sInstance == null) {
            sInstance = new LatLng();
        }
        return sInstance;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
