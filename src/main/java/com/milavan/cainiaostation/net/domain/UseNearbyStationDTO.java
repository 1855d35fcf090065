/*
 * A station the user often uses nearby: its id, its name and its distance, as a serializable bean
 * whose primitive fields read 0 until set.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 用户附近常用驿站.
 */
public class UseNearbyStationDTO implements Serializable {

    private long stationId;
    private String stationName;
    /**
     * A double with no unit stated here; unset reads as 0.0.
     */
    private double distance;

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
