/*
 * Request for the current user's comment list at a station. The string and flag fields name the
 * MTOP API, its version and whether ecode and session are needed, while stationId, pageIndex and
 * pageSize carry the query. Every field has a getter and setter, so the call name can be swapped
 * at runtime without a new class.
 */
package com.milavan.cainiaostation.net.mtop.evaluate;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationcommentListMyCommentRequest implements IMTOPDataObject{
    private String API_NAME = "mtop.milavan.station.stationcomment.listMyComment";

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
     * These are primitives, so an unset value is sent as 0 rather than left out; page values are
     * int here but long in the not-commented request.
     */
    private long stationId;
    private int pageIndex;
    private int pageSize;


    public long getStationId() {
        return this.stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
