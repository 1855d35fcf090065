/*
 * Carries only a position, as lng and lat, for the
 * mtop.milavan.station.stationsend.getStationSelectPageInfo call. It uses the same coordinate
 * names as the sender main-page request but has no stationId. It keeps the same version 1.0 with
 * true ecode and session flags.
 */
package com.milavan.cainiaostation.net.mtop.sent;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationsendGetStationSelectPageInfoRequest implements IMTOPDataObject {

    // mtop api 的名字如上所示，情按照此名字
    //
    // 注意！需要开发者手动修改
    private String API_NAME = "mtop.milavan.station.stationsend.getStationSelectPageInfo";

    // 设置此次请求情愿使用的版本号，原则上均填“1.0”，
    //
    // 注意！需要开发者手动修改
    private String VERSION = "1.0";

    // 请求此业务是否需要ecode参数，需要传true，否则false。
    //
    // 注意！需要开发者手动修改
    private boolean NEED_ECODE = true;

    // 请求此次api是否需要登陆信息，一般为true
    //
    // 注意！需要开发者手动修改
    private boolean NEED_SESSION = true;


    /**
     * 经度
     */
    private double lng = 0;

    /**
     * 纬度
     */
    private double lat = 0;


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

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    /**
     * Both coordinates start at 0 and no range check runs. A request built without calling setLng
     * and setLat therefore carries 0 for each.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

}
