/*
 * Request payload for the extra-discount lookup. It carries the API name, version, session and
 * ecode flags, and one business parameter, extraGoods.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.pickupgoods;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationProxyExtradiscountGetRequest implements IMTOPDataObject {
    private String API_NAME = "mtop.milavan.station.proxy.extradiscount.get";
    private String VERSION = "1.0";
    private boolean NEED_SESSION = true;
    private boolean NEED_ECODE = true;
    /**
     * extraGoods starts null. setExtraGoods stores the string exactly as given, with no check on
     * format or emptiness, so callers must supply whatever form the service expects.
     */
    private String extraGoods = null;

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

    public String getExtraGoods() {
        return extraGoods;
    }

    public void setExtraGoods(String extraGoods) {
        this.extraGoods = extraGoods;
    }

}
