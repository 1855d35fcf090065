package com.milavan.wireless.location;

/**
 * A position: latitude and longitude in degrees.
 */
public class CNGeoLocation2D {

    public double latitude;
    public double longitude;

    public CNGeoLocation2D() {
    }

    public CNGeoLocation2D(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
