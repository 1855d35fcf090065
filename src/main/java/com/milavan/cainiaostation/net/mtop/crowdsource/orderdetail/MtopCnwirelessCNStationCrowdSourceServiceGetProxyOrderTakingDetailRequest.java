/*
 * Parameter object naming the same endpoint and version as the proxy-order detail request. It has
 * the same ecode and session flags, order code and station id, each behind a plain getter and
 * setter. It differs from that class only in holding stationId as a boxed Long that starts null,
 * instead of a primitive long starting at 0.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.orderdetail;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNStationCrowdSourceServiceGetProxyOrderTakingDetailRequest implements IMTOPDataObject{
    private String API_NAME                                           = "mtop.milavan.station.stationproxy.getProxyOrderDetail";   // API名称

    private String VERSION                                            = "1.0";   // API版本号

    private boolean NEED_ECODE                                        = true;   // 是否需要ecode

    private boolean NEED_SESSION                                      = true;   // 是否需要session

    private String proxyOrderCode = null;

    /**
     * Null until set, so a caller that skips setStationId leaves the id absent rather than zero.
     */
    private Long stationId = null;

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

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
}
