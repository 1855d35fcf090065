/*
 * Callback through which a view receives the user's collected station list once a page of it has
 * loaded.
 */
package com.milavan.cainiaostation.activitys.callback;

import com.milavan.cainiaostation.net.domain.CollectStationDTO;

import java.util.List;

public interface IMyCollectStationCallback {

	public abstract void loadMyCollectStationData(List<CollectStationDTO> collectStationDTOList);

}
