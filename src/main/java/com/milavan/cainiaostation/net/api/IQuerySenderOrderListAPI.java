/*
 * Requests one page of sender orders by type, flagged as refresh or not.
 */
package com.milavan.cainiaostation.net.api;

public interface IQuerySenderOrderListAPI {
    public void querySenderOrderList(boolean isRefresh, int type, int requestPage);
}
