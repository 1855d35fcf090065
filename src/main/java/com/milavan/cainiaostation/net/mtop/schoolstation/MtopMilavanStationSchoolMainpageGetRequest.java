/*
 * Carries a latitude and longitude for the mtop.milavan.station.school.mainpage.get call. Four
 * upper-case fields name the endpoint and its version and hold the ecode and session flags, both
 * true.
 */
package com.milavan.cainiaostation.net.mtop.schoolstation;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationSchoolMainpageGetRequest implements IMTOPDataObject {

    // mtop api 的名字如上所示，情按照此名字
    //
    // 注意！需要开发者手动修改
    private String API_NAME = "mtop.milavan.station.school.mainpage.get";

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
     * 纬度
     */
    private double latitude = 0;

    /**
     * 经度
     */
    private double longitude = 0;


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
     * Both coordinates are doubles that start at 0. A request built without calling the setters
     * therefore asks about the point 0,0.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * No range check runs here, so a latitude outside -90 to 90 is stored exactly as given.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

}
