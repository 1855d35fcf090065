/*
 * Holds the request body for one page of the coupon list of an order: the API name and version,
 * flags for ecode and session, and the order id, query type, business type, source, page size and
 * current page.
 */
package com.milavan.cainiaostation.pay.mtop.coupon;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Request body for the coupon list of an order, one page at a time. The user's coupons need the
 * session.
 */
public class MtopCnwirelessNBCouponMtopServiceQueryCouponListRequest implements IMTOPDataObject {
    /**
     * API name, version and the two flags are instance fields with setters, so one request object
     * can be pointed at another name or version.
     */
    private String API_NAME = "mtop.cnwireless.NBCouponMtopService.queryCouponList";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    /**
     * The only flag set true; NEED_ECODE stays false.
     */
    private boolean NEED_SESSION = true;

    /**
     * All query strings start null, and pageSize and currentPage start 0, until their setters run.
     */
    private String orderId = null;
    private String queryType = null;
    private String bizType = null;
    private String source = null;
    private int pageSize = 0;
    /**
     * No paging arithmetic happens here; the caller picks both the page number and the page size.
     */
    private int currentPage = 0;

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
