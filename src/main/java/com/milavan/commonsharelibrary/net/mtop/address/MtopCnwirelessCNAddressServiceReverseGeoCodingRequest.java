/*
 * Parameters of the reverse geo-coding gateway call. They carry the fixed API name and version,
 * NEED_ECODE and NEED_SESSION both false, and the position to look up. Only latitude and longitude
 * have setters; the other four are read through getters.
 */
package com.milavan.commonsharelibrary.net.mtop.address;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Request for the address at a position (reverse geo-coding).
 */
public class MtopCnwirelessCNAddressServiceReverseGeoCodingRequest implements IMTOPDataObject {

    private String API_NAME = "mtop.cnwireless.CNAddressService.reverseGeoCoding";

    private String VERSION = "1.0";

    private boolean NEED_ECODE = false;

    private boolean NEED_SESSION = false;

    /**
     * Both coordinates stay 0 until they are set.
     */
    private double latitude;

    private double longitude;

    public String getAPI_NAME() {
        return API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
