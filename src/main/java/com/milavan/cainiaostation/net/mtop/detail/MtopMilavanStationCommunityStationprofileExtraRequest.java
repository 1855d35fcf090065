/*
 * Carries the parameters of one call to mtop.milavan.station.community.stationprofile.extra,
 * version 1.0: a station id plus a latitude and longitude pair. As in the basic request, the API
 * name, version and NEED_ flags are per-instance and changeable. A new instance asks for a session
 * but not ECODE.
 */
package com.milavan.cainiaostation.net.mtop.detail;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 根据stationID获取站点额外信息（MtopMilavanStationCommunityStationprofileExtraRequest）
 *
 */
public class MtopMilavanStationCommunityStationprofileExtraRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.milavan.station.community.stationprofile.extra";

    private String VERSION = "1.0";

    private boolean NEED_ECODE = false;

    private boolean NEED_SESSION = true;

    /**
     * Latitude and longitude each default to 0.0, so leaving them unset gives the point 0.0, 0.0
     * rather than an absent value; set both together.
     */
    private double latitude = 0.0; //纬度

    /**
     * Defaults to 0L when setStationId is never called.
     */
    private long stationId = 0L; //站点id

    private double longitude = 0.0; //经度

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

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

}
