/*
 * Parameter object for the pay-string MTOP call. It carries fee, station order code, station id
 * and ticket id, together with its API name, version and two flags. All are exposed through plain
 * getters and setters. Callers fill the payload before passing the object to the MTOP SDK.
 */
package com.milavan.cainiaostation.pay.mtop.paystring;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationsendGetPayStringRequest implements IMTOPDataObject {
    private String API_NAME = "mtop.milavan.station.stationsend.getPayString"; //$NON-NLS-1$
    private String VERSION = "1.0"; //$NON-NLS-1$
    /**
     * Both flags default to false, as in the actual-fee request; only the setters change them.
     */
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    /**
     * Same payload as the other station-send requests, declared in a different order; defaults are
     * 0.0, null and 0.
     */
    private double fee = 0.0;
    private String stationOrderCode = null;
    private long stationId = 0;
    private long ticketId = 0;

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

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getStationOrderCode() {
        return stationOrderCode;
    }

    public void setStationOrderCode(String stationOrderCode) {
        this.stationOrderCode = stationOrderCode;
    }

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }


    public long getTicketId() {
        return ticketId;
    }

    public void setTicketId(long ticketId) {
        this.ticketId = ticketId;
    }
}
