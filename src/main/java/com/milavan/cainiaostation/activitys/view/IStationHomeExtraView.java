/*
 * Callbacks for a station home screen: basic information, extra evaluation data or its failure,
 * and the outcomes of adding the station to or removing it from favourites.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.EvaluationMainDataDTO;
import com.milavan.cainiaostation.net.domain.HomeBasicStationInfoDTO;

public interface IStationHomeExtraView {

    public void getHomeMainBasicInformation(HomeBasicStationInfoDTO homeBasicStationInfoDTO);

    public void getHomeMainExtraInformation(EvaluationMainDataDTO evaluationMainDataDTO);

    public void getHomeMainExtraInformationError();

    public void refCreateUserCollect(long stationId);

    public void refDeleteUserCollect(boolean isSuccess);

}
