/*
 * Delivers the station's basic information object. HomeBasicExtraStationInfoEvent holds the same
 * type, so handlers choose between the two by event class, not by payload.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.HomeBasicStationInfoDTO;

/**
 * 驿站基本信息
 */

public class HomeBasicStationInfoEvent {
    private HomeBasicStationInfoDTO homeBasicStationInfoDTO;

    /**
     * No validation is done, and a null payload is stored and returned as is.
     */
    public HomeBasicStationInfoEvent(HomeBasicStationInfoDTO homeBasicStationInfoDTO) {
        this.homeBasicStationInfoDTO = homeBasicStationInfoDTO;
    }

    public HomeBasicStationInfoDTO getHomeBasicStationInfoDTO() {
        return homeBasicStationInfoDTO;
    }

    public void setHomeBasicStationInfoDTO(HomeBasicStationInfoDTO homeBasicStationInfoDTO) {
        this.homeBasicStationInfoDTO = homeBasicStationInfoDTO;
    }
}
