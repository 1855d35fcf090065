/*
 * Collects the search options for the mtop.milavan.station.stationinfo.searchNearbyStations
 * endpoint. These are a position given as longitude and latitude, a radius, paging through
 * pageIndex and pageSize, an areaCode, the already selected station, and four switches that each
 * add an extra group to the result. Unlike every other request in this set, NEED_ECODE and
 * NEED_SESSION both start false. Each switch starts false, each number starts at 0 and areaCode
 * starts at null, so a freshly built object carries only the bare search parameters.
 */
package com.milavan.cainiaostation.net.mtop.sent;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationinfoSearchNearbyStationsRequest implements IMTOPDataObject {

    // mtop api 的名字如上所示，情按照此名字
    //
    // 注意！需要开发者手动修改
    private String API_NAME = "mtop.milavan.station.stationinfo.searchNearbyStations";

    // 设置此次请求情愿使用的版本号，原则上均填“1.0”，
    //
    // 注意！需要开发者手动修改
    private String VERSION = "1.0";

    // 请求此业务是否需要ecode参数，需要传true，否则false。
    //
    // 注意！需要开发者手动修改
    private boolean NEED_ECODE = false;

    // 请求此次api是否需要登陆信息，一般为true
    //
    // 注意！需要开发者手动修改
    private boolean NEED_SESSION = false;


    /**
     * 当前已选驿站的id
     */
    private long selectedStationId = 0;

    /**
     * 默认为false，不返回用户收藏的驿站，当你需要返回用户收藏的驿站传true
     */
    private boolean withCollect = false;

    /**
     * 区域编码
     */
    private String areaCode = null;

    /**
     * 是不是需要查询活动信息，默认false，不返回活动
     */
    private boolean showActivity = false;

    /**
     * 每页数量
     */
    private long pageSize = 0;

    /**
     * 默认false，不返回最近寄件站点，特定情况才需要返回最近发件站点
     */
    private boolean withSend = false;

    /**
     * 搜索半径
     */
    private long radius = 0;

    /**
     * 经度
     */
    private double longitude = 0;

    /**
     * 纬度
     */
    private double latitude = 0;

    /**
     * 当前页
     */
    private long pageIndex = 0;

    /**
     * 默认false，不返回用户收藏学校，当你需要返回用户收藏学校驿站传true
     */
    private boolean withSchoolCollect = false;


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

    /**
     * NEED_SESSION starts false here, unlike the other request beans. This setter is the only way
     * in this class to turn it on, and it does so for one instance only.
     */
    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    public long getSelectedStationId() {
        return selectedStationId;
    }

    /**
     * selectedStationId is 0 until set, and nothing here tells a real ID apart from that default.
     */
    public void setSelectedStationId(long selectedStationId) {
        this.selectedStationId = selectedStationId;
    }

    public boolean isWithCollect() {
        return withCollect;
    }

    /**
     * withCollect and withSchoolCollect are separate fields. The first asks for the user's saved
     * stations and the second for saved school stations, and setting one does not touch the other.
     */
    public void setWithCollect(boolean withCollect) {
        this.withCollect = withCollect;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public boolean isShowActivity() {
        return showActivity;
    }

    public void setShowActivity(boolean showActivity) {
        this.showActivity = showActivity;
    }

    public long getPageSize() {
        return pageSize;
    }

    /**
     * pageSize and pageIndex both default to 0 and are stored as set. No lower bound is enforced,
     * so a caller that forgets them leaves a page size of 0 in the request.
     */
    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isWithSend() {
        return withSend;
    }

    public void setWithSend(boolean withSend) {
        this.withSend = withSend;
    }

    public long getRadius() {
        return radius;
    }

    /**
     * radius is a plain long with no check on its unit or sign. Whatever the caller stores is the
     * value carried.
     */
    public void setRadius(long radius) {
        this.radius = radius;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Longitude and latitude start at 0 and are not range-checked. Both must be set for the search
     * to centre on a real position rather than on 0,0.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public long getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(long pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean isWithSchoolCollect() {
        return withSchoolCollect;
    }

    public void setWithSchoolCollect(boolean withSchoolCollect) {
        this.withSchoolCollect = withSchoolCollect;
    }

}
