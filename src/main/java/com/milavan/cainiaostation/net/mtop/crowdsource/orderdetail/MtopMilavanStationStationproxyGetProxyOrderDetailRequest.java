/*
 * Parameter object for fetching one proxy order's detail: endpoint name, version, ecode and
 * session flags, plus the order code and station id. getEntrustOrderDetail fills both ids, sets
 * NEED_ECODE, and passes the object to startRequest tagged REQUEST_TYPE_ORDER_DETAIL.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.orderdetail;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationproxyGetProxyOrderDetailRequest implements IMTOPDataObject {


    /**
     * Mutable fields, so setters can point one request at a different endpoint or change its
     * flags.
     */
    private String API_NAME = "mtop.milavan.station.stationproxy.getProxyOrderDetail";   // API名称

    private String VERSION = "1.0";   // API版本号

    private boolean NEED_ECODE = true;   // 是否需要ecode

    private boolean NEED_SESSION = true;   // 是否需要session

    private String proxyOrderCode = null;

    /**
     * Primitive long, so an unset station id reads as 0; getEntrustOrderDetail always sets it from
     * its own long argument.
     */
    private long stationId = 0;
    // ------ get/set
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

    public String getProxyOrderCode() {
        return proxyOrderCode;
    }

    public void setProxyOrderCode(String proxyOrderCode) {
        this.proxyOrderCode = proxyOrderCode;
    }

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }
}
