/*
 * One station on the community pickup page: its id, its name and whether it is the selected one,
 * kept as a serializable bean.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 社区取件页的驿站.
 */
public class StationDTO implements Serializable {

    private long stationId;
    private String stationName;
    /**
     * Defaults to false, so a new station is unselected until setSelect(true) runs.
     */
    private boolean select;

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
