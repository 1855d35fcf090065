/*
 * Request body for the save-comment call. It carries the API name and version, two flags that
 * start as true, and four values that SaveCommentMtopBusiness.commitEvaluateInfo copies in: the
 * order code, the station id, the pingjia tags and the pingjia score.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.submitevalution.commit;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationSaveCommentRequest implements IMTOPDataObject {

    /**
     * API name, version and both flags are plain instance fields with setters rather than
     * constants. Each new instance starts from these defaults, and a caller may overwrite them on
     * one request without affecting other instances.
     */
    private String API_NAME = "mtop.milavan.station.stationproxy.saveComment";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;


    /**
     * These stay null or 0 until commitEvaluateInfo copies values over. stationId is a primitive
     * long, so an id that was never set reads as 0 rather than null.
     */
    private String proxyOrderCode = null;
    private long stationId = 0;
    private String pingjiaTags = null;
    private String pingjiaScore = null;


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
