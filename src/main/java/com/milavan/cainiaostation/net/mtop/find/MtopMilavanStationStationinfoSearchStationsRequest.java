/*
 * Parameters for the station search call, built by FindStationBusiness.searchStations. The first
 * four fields name the API and state that neither ecode nor session is required; the rest carry
 * location, keyword, paging and filter flags. Each field starts at false, null or zero. Each has a
 * plain getter and setter with no checks, so any value the caller passes, including out-of-range
 * ones, is kept as given.
 */
package com.milavan.cainiaostation.net.mtop.find;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationinfoSearchStationsRequest implements IMTOPDataObject{
    private String API_NAME = "mtop.milavan.station.stationinfo.searchStations";

    // API version
    private String VERSION = "1.0";

    // API need ecode or not
    private boolean NEED_ECODE = false;

    // API need session or not
    private boolean NEED_SESSION = false;

    /** 关键字类型 取值范围:
     [1,2] **/
    private  long keywordType = 0L;


    /**
     * withCollect, showActivity and withSchoolCollect are never set by FindStationBusiness, so its
     * searches send them as false.
     */
    private  boolean withCollect = false;


    /**
     * FindStationBusiness fills this with its selected area code, which falls back to "0" when no
     * stored code is available.
     */
    private String areaCode = null;


    private  boolean showActivity = false;


    /** 关键字 **/
    private String keyword = null;


    private  long pageSize = 0L;


    /**
     * Set from the isOnlySend argument of FindStationBusiness.searchStations.
     */
    private  boolean withSend = false;


    /**
     * FindStationBusiness always sends 0 here. Longitude and latitude come from its LatLng, which
     * is the shared instance until initLatLng loads a stored location.
     */
    private  long radius = 0L;


    private  double longitude = 0.0;


    private  double latitude = 0.0;


    private  long pageIndex = 0L;


    private  boolean withSchoolCollect = false;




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

    public long getKeywordType() {
        return this.keywordType;
    }

    public void setKeywordType(long keywordType) {
        this.keywordType = keywordType;
    }

    public boolean isWithCollect() {
        return this.withCollect;
    }

    public void setWithCollect(boolean withCollect) {
        this.withCollect = withCollect;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public boolean isShowActivity() {
        return this.showActivity;
    }

    public void setShowActivity(boolean showActivity) {
        this.showActivity = showActivity;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isWithSend() {
        return this.withSend;
    }

    public void setWithSend(boolean withSend) {
        this.withSend = withSend;
    }

    public long getRadius() {
        return this.radius;
    }

    public void setRadius(long radius) {
        this.radius = radius;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public long getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(long pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean isWithSchoolCollect() {
        return this.withSchoolCollect;
    }

    public void setWithSchoolCollect(boolean withSchoolCollect) {
        this.withSchoolCollect = withSchoolCollect;
    }

}
