/*
 * Passes the list of collected stations to subscribers. The constructor keeps the caller's list
 * reference rather than a copy, so later changes to that list show through
 * getCollectStationDTOList.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.CollectStationDTO;

import java.util.List;

/**
 * 我的收藏信息
 */

public class MyCollectStationEvent {

    List<CollectStationDTO> collectStationDTOList;//收藏驿站列表

    public MyCollectStationEvent(List<CollectStationDTO> collectStationDTOList) {
        this.collectStationDTOList = collectStationDTOList;
    }

    public List<CollectStationDTO> getCollectStationDTOList() {
        return collectStationDTOList;
    }
}
