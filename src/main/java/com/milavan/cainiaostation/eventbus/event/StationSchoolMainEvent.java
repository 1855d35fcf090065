/*
 * Carries the school station's main object to subscribers, stored as given and replaceable through
 * the setter.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.StationShcoolMainDTO;

/**
 * 学校驿站主体信息event
 */

public class StationSchoolMainEvent {

    private StationShcoolMainDTO stationShcoolMainDTO;

    /**
     * No copy or check is made, so a null argument comes back unchanged from
     * getStationShcoolMainDTO.
     */
    public StationSchoolMainEvent(StationShcoolMainDTO stationShcoolMainDTO) {
        this.stationShcoolMainDTO = stationShcoolMainDTO;
    }

    public StationShcoolMainDTO getStationShcoolMainDTO() {
        return stationShcoolMainDTO;
    }

    public void setStationShcoolMainDTO(StationShcoolMainDTO stationShcoolMainDTO) {
        this.stationShcoolMainDTO = stationShcoolMainDTO;
    }
}
