/*
 * Sign result event carrying a success flag for BaseEvent, plus a station id and an order code
 * that can also be set later.
 */
package com.milavan.cainiaostation.eventbus.event;

public class StationOrderSignEvent extends BaseEvent {

    /**
     * Leaves stationId at 0 and stationOrderCode null until the setters are called.
     */
    public StationOrderSignEvent(boolean isEventSuccessfully) {
        super(isEventSuccessfully);
    }

    public StationOrderSignEvent(long stationId, String stationOrderCode, boolean isEventSuccessfully) {
        super(isEventSuccessfully);
        this.stationId = stationId;
        this.stationOrderCode = stationOrderCode;
    }

    /**
     * These fields are declared after the constructors. They have no initializers, so the values
     * assigned in the constructor are not overwritten.
     */
    private long stationId;
    private String stationOrderCode;

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

    public String getStationOrderCode() {
        return stationOrderCode;
    }

    public void setStationOrderCode(String stationOrderCode) {
        this.stationOrderCode = stationOrderCode;
    }
}
