/*
 * Parameter object for submitting a rating. The API name, version, and the ecode and session flags
 * sit alongside the order code, station id, tag string and score string. commitEvaluateInfo fills
 * the last four from CrowdSourceEvaluateMtopData and passes the object to startRequest. Every
 * field has a plain getter and setter.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.commit;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationproxyAddPingjiaRequest implements IMTOPDataObject{

    /**
     * These four values are fields rather than constants, so a setter can change the endpoint or
     * flags for a single request object.
     */
    private String API_NAME = "mtop.milavan.station.stationproxy.addPingjia";   // API名称

    private String VERSION = "1.0";   // API版本号

    private boolean NEED_ECODE = true;   // 是否需要ecode

    private boolean NEED_SESSION = true;   // 是否需要session

    // 代收订单的代收号(proxyOrderCode)和站点id(stationId)
    private String proxyOrderCode = null;

    /**
     * A primitive long, so an unset station id reads as 0 rather than being absent, unlike the
     * boxed Long in the recent-info request.
     */
    private long stationId = 0;

    // 评价标签字符
    private String pingjiaTags = null;

    // 评价分数
    private String pingjiaScore = null;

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

    public String getPingjiaTags() {
        return pingjiaTags;
    }

    public void setPingjiaTags(String pingjiaTags) {
        this.pingjiaTags = pingjiaTags;
    }

    public String getPingjiaScore() {
        return pingjiaScore;
    }

    public void setPingjiaScore(String pingjiaScore) {
        this.pingjiaScore = pingjiaScore;
    }
}
