/*
 * The location used to ask for nearby stations, as latitude and longitude doubles that both read
 * 0.0 until set.
 */
package com.milavan.cainiaostation.net.param;

import java.io.Serializable;

/**
 * 查询附近驿站的位置.
 */
public class NearbyStationInfo implements Serializable {

    private double latitude;
    private double longitude;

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
