/*
 * Wraps the station detail's base data object. The constructor stores it as given, and the setter
 * can replace it later.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.StationBaseDTO;

/**
 * 驿站详情基本信息
 */

public class StationBaseEvent {
    private StationBaseDTO baseDTO;

    public StationBaseEvent(StationBaseDTO baseDTO) {
        this.baseDTO = baseDTO;
    }

    public StationBaseDTO getBaseDTO() {
        return baseDTO;
    }

    public void setBaseDTO(StationBaseDTO baseDTO) {
        this.baseDTO = baseDTO;
    }
}
