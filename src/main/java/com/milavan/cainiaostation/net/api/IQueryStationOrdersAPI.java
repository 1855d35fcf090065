/*
 * Requests station orders between a start and end time for one order status.
 */
package com.milavan.cainiaostation.net.api;

public interface IQueryStationOrdersAPI {
    // 待取货的包裹
    public static final int ORDER_TYPE_WATIING_PICK_UP = 1;
    // 已取货的包裹
    public static final int ORDER_TYPE_ALREADY_PICK_UP = 2;
    
    public void getStationOrders(long startTime, long endTime, long orderStatus);
}
