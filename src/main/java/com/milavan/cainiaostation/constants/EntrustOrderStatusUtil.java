/*
 * Integer status codes for entrust orders, grouped as lifecycle values and notification values.
 */
package com.milavan.cainiaostation.constants;

public class EntrustOrderStatusUtil {
    public static final int NORMAL = 0;
    public static final int CANCEL = -1;

    public static final int CREATE = 1;
    public static final int ASSIGNED = 2;
    public static final int ARRIVED = 3;

    /**
     * These reuse the values 0 and 3 from the groups above, so compare codes only within one
     * group.
     */
    public static final int ALLNOENTRUST = 0;//全部未通知
    public static final int ALLENTRUST = 3;//全部通知
}
