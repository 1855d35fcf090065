/*
 * Holds the data for a station main screen: an order count kept as text, banner entries, the
 * user's stations and dynamic entries. It is a plain serializable bean, so each getter returns the
 * reference that was set, and a list that was never set stays null.
 */
package com.milavan.cainiaostation.net.domain;

import com.milavan.cainiaostation.net.domain.MBStationDTO;

import java.io.Serializable;
import java.util.List;

public class StationShcoolMainDTO implements Serializable {

    /**
     * The count is a String, not a number, so callers must parse it before doing arithmetic with
     * it.
     */
    private String orderCount;
    private List<StationBannerDTO> banners;
    private List<MBStationDTO> myStations;
    private List<DynamicEntriesDTO> dynamicEntries;

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public List<StationBannerDTO> getBanners() {
        return banners;
    }

    public void setBanners(List<StationBannerDTO> banners) {
        this.banners = banners;
    }

    public List<MBStationDTO> getMyStations() {
        return myStations;
    }

    public void setMyStations(List<MBStationDTO> myStations) {
        this.myStations = myStations;
    }

    public List<DynamicEntriesDTO> getDynamicEntries() {
        return dynamicEntries;
    }

    public void setDynamicEntries(List<DynamicEntriesDTO> dynamicEntries) {
        this.dynamicEntries = dynamicEntries;
    }
}
