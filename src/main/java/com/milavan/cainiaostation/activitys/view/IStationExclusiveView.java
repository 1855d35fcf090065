/*
 * Delivers a loaded PageDTO of station-exclusive data, or the BaseErrorEvent of a failed request.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.net.domain.PageDTO;

public interface IStationExclusiveView {

    public void refPageStationExclusiveView(PageDTO pageDTO);

    public void refPageError(BaseErrorEvent event);
}
