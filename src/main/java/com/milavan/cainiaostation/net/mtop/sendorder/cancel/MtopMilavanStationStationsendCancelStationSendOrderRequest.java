/*
 * Names one send order to cancel through the
 * mtop.milavan.station.stationsend.cancelStationSendOrder endpoint. The order is given by its
 * stationOrderCode together with the stationId it belongs to. The four upper-case fields fix the
 * endpoint, version 1.0 and true ecode and session flags. The last two fields are the call's
 * parameters.
 */
package com.milavan.cainiaostation.net.mtop.sendorder.cancel;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationsendCancelStationSendOrderRequest implements IMTOPDataObject {

    // mtop api 的名字如上所示，情按照此名字
    //
    // 注意！需要开发者手动修改
    private String API_NAME = "mtop.milavan.station.stationsend.cancelStationSendOrder";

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
     * 寄件单号
     */
    private String stationOrderCode = null;

    /**
     * 站点ID
     */
    private long stationId = 0;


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

    public String getStationOrderCode() {
        return stationOrderCode;
    }

    /**
     * stationOrderCode starts as null, and this setter stores null or empty strings unchanged.
     * Nothing in this class stops a request from being built without an order code.
     */
    public void setStationOrderCode(String stationOrderCode) {
        this.stationOrderCode = stationOrderCode;
    }

    public long getStationId() {
        return stationId;
    }

    /**
     * stationId starts at 0, and nothing here tells a real ID apart from that default.
     */
    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

}
