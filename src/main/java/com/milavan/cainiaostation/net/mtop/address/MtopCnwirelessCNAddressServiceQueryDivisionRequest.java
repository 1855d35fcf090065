package com.milavan.cainiaostation.net.mtop.address;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Request for the division query. The names and flags live in mutable instance fields, so each
 * instance can be changed independently.
 */
public class MtopCnwirelessCNAddressServiceQueryDivisionRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.cnwireless.CNAddressService.queryDivision";

    private String VERSION  = "1.0";

    /**
     * Both flags are false here. The authorized-friend requests set them true.
     */
    private boolean NEED_ECODE = false;

    private boolean NEED_SESSION = false;

    /**
     * A long field kept apart from the VERSION string. Starts at 0.
     */
    private long version = 0;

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

    /**
     * @return the version
     */
    public long getVersion() {
        return version;
    }

    /**
     * @param version
     *            the version to set
     */
    public void setVersion(long version) {
        this.version = version;
    }

}
