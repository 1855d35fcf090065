/*
 * Parameter object for the paged send-order query. It holds three query fields with defaults, plus
 * instance fields for the API name, version and the encode and session flags, each with a getter
 * and setter.
 */
package com.milavan.commonsharelibrary.net.mtop.sendrecord;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationGetSendReocrdRequest implements IMTOPDataObject {
    /**
     * With no setter calls the request asks for unfiltered records, page index 1 and 20 records
     * per page.
     */
    private boolean filterPayed = false;
    private int pageIndex = 1;
    private int pageSize = 20;

    public boolean isFilterPayed() {
        return filterPayed;
    }

    public void setFilterPayed(boolean filterPayed) {
        this.filterPayed = filterPayed;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public MtopMilavanStationGetSendReocrdRequest(){

    }
    /**
     * These fields are not static, so each request instance carries its own API name, version and
     * flags, and a setter changes only that instance.
     */
    private String API_NAME = "mtop.milavan.station.stationsend.queryStationSendOrders";

    private String VERSION ="1.0";

    private boolean NEED_ECODE = true;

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



}
