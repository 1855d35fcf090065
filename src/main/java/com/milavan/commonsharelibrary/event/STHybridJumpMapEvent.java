package com.milavan.commonsharelibrary.event;

/**
 * A hybrid page asks to show a position on a map.
 */
public class STHybridJumpMapEvent {

    private double latitude;
    private double longitude;

    public STHybridJumpMapEvent(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
