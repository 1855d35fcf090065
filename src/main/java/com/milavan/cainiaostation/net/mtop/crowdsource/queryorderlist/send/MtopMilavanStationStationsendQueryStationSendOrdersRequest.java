/*
 * Request payload for querying station send orders. It carries the API name, version, and session
 * and ecode flags, plus three query parameters: a paid-order filter, a page size and a page index.
 * QuerySendOrdersMtopBusiness fills all three parameters before starting the request.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.send;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationsendQueryStationSendOrdersRequest implements IMTOPDataObject {
    private String API_NAME = "mtop.milavan.station.stationsend.queryStationSendOrders";
    private String VERSION = "1.0";
    private boolean NEED_SESSION = true;
    private boolean NEED_ECODE = true;

    /**
     * filterPayed defaults to false, so a request whose filter is never set does not ask for paid
     * filtering.
     */
    private boolean filterPayed = false;

    /**
     * pageSize and pageIndex default to 0. querySenderOrderList widens its int arguments into
     * these long fields; for example, pageNum 2 and pageSize 20 become pageIndex 2L and pageSize
     * 20L.
     */
    private long pageSize = 0;

    private long pageIndex = 0;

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

    public boolean isFilterPayed() {
        return filterPayed;
    }

    public void setFilterPayed(boolean filterPayed) {
        this.filterPayed = filterPayed;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public long getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(long pageIndex) {
        this.pageIndex = pageIndex;
    }

}
