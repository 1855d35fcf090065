/*
 * Parameter object for loading a rating page's recent info and choices. It holds the endpoint
 * name, version, and ecode and session flags, plus the proxy order code and station id.
 * requestLatestEvaluateInfo copies those two ids in before handing the object to startRequest. All
 * fields are private with plain accessors.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.getinfo;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 拉取最新的评价信息和评价常量（评分，评价标签）
 */

public class MtopCnwirelessCNStationCrowdSourceServiceGetRecentPingjiaInfoRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.milavan.station.stationproxy.getRecentPingjiaInfo";   // API名称

    private String VERSION = "1.0";   // API版本号

    private boolean NEED_ECODE = true;   // 是否需要ecode

    private boolean NEED_SESSION = true;   // 是否需要session

    private String proxyOrderCode = null;

    /**
     * Boxed and starting null, so the station id stays unset until setStationId is called;
     * requestLatestEvaluateInfo passes its Long argument straight through, including null.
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
