/*
 * Reports a station search: the found nearby-station result, or a failure without details.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.SelectNearbyStationDTO;

public interface ISearchStationView {

    public void findStationsSuccess(SelectNearbyStationDTO selectNearbyStationResult);

    public void findStationsFailed();


}
