/*
 * Request for the items the user has not yet commented on at a station. It mirrors the my-comment
 * request, with the same API-name, version, ecode and session fields. It differs in the API name
 * and in using long for every paging and station field.
 */
package com.milavan.cainiaostation.net.mtop.evaluate;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationcommentListNotCommentedRequest implements IMTOPDataObject{
    private String API_NAME = "mtop.milavan.station.stationcomment.listNotCommented";

    // API version
    private String VERSION = "1.0";

    // API need ecode or not
    private boolean NEED_ECODE = true;

    // API need session or not
    private boolean NEED_SESSION = true;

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


    /**
     * All three start at 0L, so a skipped setter leaves that field at 0; the setters take long, so
     * int page values from callers widen without loss.
     */
    private long pageIndex= 0L;
    private long pageSize= 0L;
    private long stationId= 0L;


    public long getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(long pageIndex) {
        this.pageIndex = pageIndex;
    }

    public long getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public long getStationId() {
        return this.stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

}
