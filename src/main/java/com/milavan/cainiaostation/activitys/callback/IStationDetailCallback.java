/*
 * Callback for the nearby-station view: one success and one failure method for nearby stations,
 * another pair for collected stations, and delivery of the area code resolved from a location.
 */
package com.milavan.cainiaostation.activitys.callback;

import com.milavan.cainiaostation.net.domain.CollectStationDTO;
import com.milavan.cainiaostation.net.domain.NearbyStationMainDTO;

import java.util.List;

import unnamed.ErrorInfo;

public interface IStationDetailCallback {

	public void loadNearbyStationData(NearbyStationMainDTO stationMainDTO);
	
	public void loadNearbyStationDataFailed(ErrorInfo errorInfo);
	
	public void loadMyCollectStationData(List<CollectStationDTO> collectDTOList);
	
	public void loadMyCollectStationFailed(ErrorInfo errorInfo);
	
	public void loadCityAreCodeDate(String areCode);
	
}
