/*
 * Request data object for the getWaitForTakeOrders MTOP API. The API name, version and the ECODE
 * and session flags are instance fields with setters, so one request object can have them changed.
 * endId, pageSize and endFee are the per-call values and all start at 0 until set.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationproxyGetWaitForTakeOrdersRequest implements
        IMTOPDataObject {
    private String API_NAME = "mtop.milavan.station.stationproxy.getWaitForTakeOrders";
    private String VERSION = "1.0";
    /**
     * Both flags start as true.
     */
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;

    /**
     * Left at 0 unless the caller sets it; the same holds for pageSize and endFee.
     */
    private long endId = 0;

    private long pageSize = 0;

    private double endFee = 0;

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

    public long getEndId() {
        return endId;
    }

    public void setEndId(long endId) {
        this.endId = endId;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public double getEndFee() {
        return endFee;
    }

    public void setEndFee(double endFee) {
        this.endFee = endFee;
    }
}
