package com.milavan.cainiaostation.net.mtop.authorizefriend;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Request that lists the current user's relations. It holds no parameters besides the API name,
 * version and flags.
 */
public class MtopMilavanStationGetAuthorizedFriendListRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.milavan.station.userrelation.queryMyRelation";

    private String VERSION  = "1.0";

    /**
     * Both flags are true, as in the add and delete requests.
     */
    private boolean NEED_ECODE = true;

    private boolean NEED_SESSION = true;

    /**
     * @return the aPI_NAME
     */
    public String getAPI_NAME() {
        return API_NAME;
    }

    /**
     * @param API_NAME
     *            the aPI_NAME to set
     */
    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    /**
     * @return the vERSION
     */
    public String getVERSION() {
        return VERSION;
    }

    /**
     * @param VERSION
     */
    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    /**
     * @return the nEED_ECODE
     */
    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    /**
     * @param NEED_ECODE
     *            the nEED_ECODE to set
     */
    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    /**
     * @return the nEED_SESSION
     */
    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    /**
     * @param NEED_SESSION
     */
    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

}
