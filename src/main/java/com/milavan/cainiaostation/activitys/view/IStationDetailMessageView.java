/*
 * Callbacks for a station detail screen: adding the station to favourites with its id, the removal
 * outcome, and loaded base and extra profile data.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.StationBaseDTO;
import com.milavan.cainiaostation.net.domain.StationProfileExtraDataDTO;

public interface IStationDetailMessageView {

    public void refCreateUserCollect(long stationId);

    public void refDeleteUserCollect(boolean isSuccess);

    public void refStationBaseMessage(StationBaseDTO stationBaseDTO);

    public void refStationProfileExtraData(StationProfileExtraDataDTO profileExtraDataDTO);

}
