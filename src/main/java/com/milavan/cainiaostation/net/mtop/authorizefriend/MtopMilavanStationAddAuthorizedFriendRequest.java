package com.milavan.cainiaostation.net.mtop.authorizefriend;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Request that creates a user relation from a name and a mobile number.
 */
public class MtopMilavanStationAddAuthorizedFriendRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.milavan.station.userrelation.createUserRelation";

    private String VERSION  = "1.0";

    /**
     * Both flags are true here. The division query leaves them false.
     */
    private boolean NEED_ECODE = true;

    private boolean NEED_SESSION = true;

    /**
     * Starts as an empty string rather than null, so an unset name is still a String.
     */
    private String name = "";

    /**
     * Starts as an empty string rather than null.
     */
    private String mobile = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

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
     *            the vERSION to set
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
     *            the nEED_SESSION to set
     */
    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }
}
