/*
 * Request body for fetching an order's comment info.
 * SaveCommentMtopBusiness.requestLatestEvaluateInfo fills in the order code and station id.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.submitevalution.getinfo;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationGetProxyOrderCommentInfoRequest implements IMTOPDataObject {
    /**
     * API name, version and flags are mutable instance fields with setters, so each instance
     * starts from these defaults.
     */
    private String API_NAME = "mtop.milavan.station.stationproxy.getProxyOrderCommentInfo";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;
    private String proxyOrderCode = null;
    /**
     * Unlike the primitive long in the save request, stationId here is a boxed Long. It stays null
     * until set, so a missing id reads as null rather than 0.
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
