/*
 * Delivers basic station home information from HomeBasicStationInfoDTO, or reports failure without
 * details.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.HomeBasicStationInfoDTO;

public interface IStationHomeBasicView {

    public void getHomeMainBasicInformation(HomeBasicStationInfoDTO homeBasicStationInfoDTO);

    public void getHomeMainBasicInformationError();

}
