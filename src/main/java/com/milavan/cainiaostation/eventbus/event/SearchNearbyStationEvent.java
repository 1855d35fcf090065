/*
 * Wraps the nearby-station search result for subscribers.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.SelectNearbyStationDTO;

public class SearchNearbyStationEvent {
    /**
     * Package-private, so classes in this package can reach it directly as well as through the
     * accessors. The setter can replace it at any time.
     */
    SelectNearbyStationDTO selectNearbyStationDTO;

    public SearchNearbyStationEvent(SelectNearbyStationDTO selectNearbyStationDTO) {
        this.selectNearbyStationDTO = selectNearbyStationDTO;
    }

    public SelectNearbyStationDTO getSelectNearbyStationDTO() {
        return selectNearbyStationDTO;
    }

    public void setSelectNearbyStationDTO(SelectNearbyStationDTO selectNearbyStationDTO) {
        this.selectNearbyStationDTO = selectNearbyStationDTO;
    }
}
