/*
 * Station search event. Three constructors pass either a success flag or an ErrorEvent to
 * BaseEvent, and only the two-argument one also stores a station list.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonsharelibrary.event.ErrorEvent;

import java.util.List;

public class SearchStationsEvent extends BaseEvent{
    private List<MBStationDTO> result;
    public SearchStationsEvent(boolean isEventSuccessfully){
        super(isEventSuccessfully);
    }

    public SearchStationsEvent(ErrorEvent errorEvent) {
        super(errorEvent);
    }

    public SearchStationsEvent(boolean isEventSuccessfully, List<MBStationDTO> stationDTOList) {
        super(isEventSuccessfully);
        result = stationDTOList;
    }

    /**
     * This is null when the event was built by either of the first two constructors. Otherwise it
     * is the list passed in, not copied.
     */
    public List<MBStationDTO> getResult() {
        return result;
    }
}
