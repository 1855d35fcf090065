/*
 * Request payload for the create-page data call. It carries the API name, the version, and session
 * and ecode flags that both start true. It also carries the caller's longitude and latitude, which
 * a caller sets through setLng and setLat.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.pickupgoods;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationProxyCreatepageDataRequest implements IMTOPDataObject {
    /**
     * API_NAME and VERSION identify the endpoint, and public setters can overwrite them. Any
     * change must still match the response class MtopMilavanStationProxyCreatepageDataResponse.
     */
    private String API_NAME = "mtop.milavan.station.proxy.createpage.data";
    private String VERSION = "1.0";
    private boolean NEED_SESSION = true;
    private boolean NEED_ECODE = true;
    /**
     * lng and lat are primitive doubles, so an unset location reads as 0.0 rather than null.
     */
    private double lng;
    private double lat;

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

    /**
     * 经度
     *
     * @return
     */
    public double getLng() {
        return lng;
    }

    /**
     * 经度
     *
     * @param lng
     */
    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * 纬度
     *
     * @return
     */
    public double getLat() {
        return lat;
    }

    /**
     * 纬度
     *
     * @param lat
     */
    public void setLat(double lat) {
        this.lat = lat;
    }
}
