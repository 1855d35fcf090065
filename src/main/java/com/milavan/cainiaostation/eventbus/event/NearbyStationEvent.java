/*
 * Wraps the nearby-station result object for event delivery. There is no setter, so the reference
 * is fixed after construction.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.NearbyStationMainDTO;

/**
 * 查询附近驿站列表递次
 */

public class NearbyStationEvent {
    private NearbyStationMainDTO stationMainDTO;

    public NearbyStationEvent(NearbyStationMainDTO stationMainDTO) {
        this.stationMainDTO = stationMainDTO;
    }

    public NearbyStationMainDTO getStationMainDTO() {
        return stationMainDTO;
    }
}
