/*
 * Groups nearby stations, banners and an order count for the user's main station screen; each
 * field stays null until set.
 */
package com.milavan.cainiaostation.net.domain;

import com.milavan.cainiaostation.net.domain.MBStationDTO;

import java.io.Serializable;
import java.util.List;

/**
 * 我的主驿站
 */
public class NearbyStationMainDTO implements Serializable{

    private List<MBStationDTO> nearbyStations;
    private List<StationBannerDTO> banners;
    /**
     * Kept as a String rather than a number, so callers must parse it before doing arithmetic with
     * it.
     */
    private String orderCount;

    public List<MBStationDTO> getNearbyStations() {
        return nearbyStations;
    }

    public void setNearbyStations(List<MBStationDTO> nearbyStations) {
        this.nearbyStations = nearbyStations;
    }

    public List<StationBannerDTO> getBanners() {
        return banners;
    }

    public void setBanners(List<StationBannerDTO> banners) {
        this.banners = banners;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }
}
