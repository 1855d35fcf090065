/*
 * Request body for the change-school call. It carries the API name, version, two flags that start
 * as true, and the target schoolId.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 切换学校
 */
public class MtopMilavanStationStationproxyChangeSchoolRequest  implements IMTOPDataObject{

    /**
     * These four values are mutable instance fields with setters, so each new instance starts from
     * them and a caller can change them on one request only.
     */
    private String API_NAME = "mtop.milavan.station.stationproxy.changeschool";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;


    /**
     * Primitive long, so a school id that was never set reads as 0 rather than null.
     */
    private long schoolId = 0;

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

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }
}
