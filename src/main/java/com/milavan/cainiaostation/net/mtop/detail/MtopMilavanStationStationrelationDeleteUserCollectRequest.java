/*
 * Carries the parameters of a call to mtop.milavan.station.stationrelation.deleteUserCollect,
 * version 1.0. Unlike the create request, it is keyed by a relation id rather than a station id.
 * Both NEED_ECODE and NEED_SESSION start true, and all call settings can be changed per instance.
 */
package com.milavan.cainiaostation.net.mtop.detail;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 删除收藏（MtopMilavanStationStationrelationDeleteUserCollectRequest）
 *
 */

public class MtopMilavanStationStationrelationDeleteUserCollectRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.milavan.station.stationrelation.deleteUserCollect";

    private String VERSION = "1.0";

    private boolean NEED_ECODE = true;

    private boolean NEED_SESSION = true;

    /**
     * Defaults to 0L, so a request built without setRelationId holds relation id 0.
     */
    private long relationId = 0L; //收藏关系id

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

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }
}
