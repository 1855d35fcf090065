/*
 * Callbacks for station loading: nearby stations and collected stations each have a success and an
 * ErrorEvent failure callback, plus one that delivers the city area code.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.CollectStationDTO;
import com.milavan.cainiaostation.net.domain.NearbyStationMainDTO;
import com.milavan.commonsharelibrary.event.ErrorEvent;

import java.util.List;

public interface IStationDetailView {

    public void loadNearbyStationData(NearbyStationMainDTO allStationMainDTO);

    public void loadNearbyStationDataFailed(ErrorEvent errorEv);

    public void loadMyCollectStationData(List<CollectStationDTO> list);

    public void loadMyCollectStationFailed(ErrorEvent errorEv);

    public void loadCityAreCodeDate(String areaCode);

}
