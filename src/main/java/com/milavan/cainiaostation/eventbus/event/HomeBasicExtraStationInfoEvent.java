/*
 * Wraps the same HomeBasicStationInfoDTO type as HomeBasicStationInfoEvent, but as a separate
 * class, so subscribers can tell the extra-field response from the basic one by event type alone.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.HomeBasicStationInfoDTO;

/**
 * 驿站基本信息附加字段
 */

public class HomeBasicExtraStationInfoEvent {

    private HomeBasicStationInfoDTO homeBasicStationInfoDTO;

    public HomeBasicExtraStationInfoEvent(HomeBasicStationInfoDTO homeBasicStationInfoDTO) {
        this.homeBasicStationInfoDTO = homeBasicStationInfoDTO;
    }

    public HomeBasicStationInfoDTO getHomeBasicStationInfoDTO() {
        return homeBasicStationInfoDTO;
    }

    public void setHomeBasicStationInfoDTO(HomeBasicStationInfoDTO homeBasicStationInfoDTO) {
        this.homeBasicStationInfoDTO = homeBasicStationInfoDTO;
    }
}
