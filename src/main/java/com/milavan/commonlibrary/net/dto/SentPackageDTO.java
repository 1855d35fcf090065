package com.milavan.commonlibrary.net.dto;

import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBStationBasicDTO;

import java.io.Serializable;

/**
 * The sender main page: the station the package is sent from.
 */
public class SentPackageDTO implements Serializable {

    private MBStationBasicDTO stationInfo;

    public MBStationBasicDTO getStationInfo() {
        return stationInfo;
    }

    public void setStationInfo(MBStationBasicDTO stationInfo) {
        this.stationInfo = stationInfo;
    }
}
