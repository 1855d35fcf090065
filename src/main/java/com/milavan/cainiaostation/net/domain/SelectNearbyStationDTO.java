/*
 * Groups the nearby station list with a single lastStation for choosing a station. The two are
 * independent references, and nothing here requires lastStation to appear in the list.
 */
package com.milavan.cainiaostation.net.domain;

import com.milavan.cainiaostation.net.domain.MBStationDTO;

import java.io.Serializable;
import java.util.List;

/**
 * 首页选择站点
 */
public class SelectNearbyStationDTO implements Serializable{


    private List<MBStationDTO> nearbyStations;
    private MBStationDTO lastStation;

    public List<MBStationDTO> getNearbyStations() {
        return nearbyStations;
    }

    public void setNearbyStations(List<MBStationDTO> nearbyStations) {
        this.nearbyStations = nearbyStations;
    }

    public MBStationDTO getLastStation() {
        return lastStation;
    }

    public void setLastStation(MBStationDTO lastStation) {
        this.lastStation = lastStation;
    }
}
