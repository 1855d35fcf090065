/*
 * Callbacks for a school main screen: the loaded StationShcoolMainDTO, or the ErrorEvent of a
 * failed request.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.StationShcoolMainDTO;
import com.milavan.commonsharelibrary.event.ErrorEvent;

public interface IStationSchoolMainView {
    public void requestSchoolMainDataSuccess(StationShcoolMainDTO stationShcoolMainDTO);

    public void requestSchoolMainDataFailed(ErrorEvent errorEvent);
}
