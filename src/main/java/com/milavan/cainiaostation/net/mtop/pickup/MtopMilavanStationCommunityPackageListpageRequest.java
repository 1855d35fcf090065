/*
 * Carries the parameters of one call to the mtop.milavan.station.community.package.listpage
 * endpoint as a plain bean that implements the mtop SDK's IMTOPDataObject interface. Four
 * upper-case fields hold the endpoint name, its version and two request flags. The lower-case
 * fields orderType, pageIndex, pageSize and stationId are the query values. Every field has a
 * getter and a setter, and no setter checks its range, so callers fill in the query values before
 * handing the object on.
 */
package com.milavan.cainiaostation.net.mtop.pickup;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationCommunityPackageListpageRequest implements IMTOPDataObject {

    // mtop api 的名字如上所示，情按照此名字
    //
    // 注意！需要开发者手动修改
    private String API_NAME = "mtop.milavan.station.community.package.listpage";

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
     * 订单类型
     */
    private long orderType = 0;

    /**
     * 当前页
     */
    private long pageIndex = 0;

    /**
     * 每页条数
     */
    private long pageSize = 0;

    /**
     * 驿站站点ID
     */
    private long stationId = 0;


    public String getAPI_NAME() {
        return API_NAME;
    }

    /**
     * API_NAME is an instance field, not a constant, so this setter sends only this request object
     * to another endpoint. Other instances keep the name they were created with.
     */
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

    public long getOrderType() {
        return orderType;
    }

    public void setOrderType(long orderType) {
        this.orderType = orderType;
    }

    public long getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(long pageIndex) {
        this.pageIndex = pageIndex;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

}
