/*
 * Carries the parameters of one call to mtop.milavan.station.community.stationprofile.basic,
 * version 1.0, for a single station id. The API name, version and both NEED_ flags are mutable
 * instance fields, so each instance can be changed on its own. A new instance asks for a session
 * but not ECODE.
 */
package com.milavan.cainiaostation.net.mtop.detail;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 根据stationID获取站点基础信息（MtopMilavanStationCommunityStationprofileBasicRequest）
 *
 */
public class MtopMilavanStationCommunityStationprofileBasicRequest  implements IMTOPDataObject {

    private String API_NAME = "mtop.milavan.station.community.stationprofile.basic";

    private String VERSION = "1.0";

    private boolean NEED_ECODE = false;

    private boolean NEED_SESSION = true;

    /**
     * Defaults to 0L, so a request built without setStationId holds station id 0.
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
