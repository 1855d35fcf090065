/*
 * Hands the station profile's extra data object to subscribers. The holder stays mutable through
 * its setter and accepts null.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.StationProfileExtraDataDTO;

/**
 * 驿站概览bi参数获取成功
 */

public class StationProfileExtraDataEvent {
    private StationProfileExtraDataDTO profileExtraDataDTO;

    /**
     * Stores the reference without copying or checking it.
     */
    public StationProfileExtraDataEvent(StationProfileExtraDataDTO profileExtraDataDTO) {
        this.profileExtraDataDTO = profileExtraDataDTO;
    }

    public StationProfileExtraDataDTO getProfileExtraDataDTO() {
        return profileExtraDataDTO;
    }

    public void setProfileExtraDataDTO(StationProfileExtraDataDTO profileExtraDataDTO) {
        this.profileExtraDataDTO = profileExtraDataDTO;
    }
}
