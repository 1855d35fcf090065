/*
 * Carries the parameters of a call to mtop.milavan.station.stationrelation.createUserCollect,
 * version 1.0, for one station id. Unlike the two stationprofile requests, a new instance sets
 * NEED_ECODE to true as well as NEED_SESSION. All four call settings are mutable instance fields.
 */
package com.milavan.cainiaostation.net.mtop.detail;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 增加收藏(MtopMilavanStationStationrelationCreateUserCollectRequest)
 *
 */
public class MtopMilavanStationStationrelationCreateUserCollectRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.milavan.station.stationrelation.createUserCollect";

    private String VERSION = "1.0";

    /**
     * Starts true here, while the basic and extra stationprofile requests start false;
     * setNEED_ECODE changes only this instance.
     */
    private boolean NEED_ECODE = true;

    private boolean NEED_SESSION = true;

    /**
     * Defaults to 0L until setStationId is called.
     */
    private long stationId = 0L; //站点id

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }
}
