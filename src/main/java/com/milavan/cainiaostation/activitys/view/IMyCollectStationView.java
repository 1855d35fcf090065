/*
 * Delivers the list of collected stations to the screen that shows them.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.CollectStationDTO;

import java.util.List;

public interface IMyCollectStationView {

    public void loadMyCollectStationData(List<CollectStationDTO> collectStationDTOs);

}
