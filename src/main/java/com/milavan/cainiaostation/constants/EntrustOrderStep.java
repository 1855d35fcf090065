/*
 * Numbers the four steps of an entrusted order's flow as plain int constants, from 0 to 3 in flow
 * order; the table at the end gives the same mapping.
 */
package com.milavan.cainiaostation.constants;

/**
 * 委托代寄订单所处的流程步骤
 */

public class EntrustOrderStep {
    /**
     * Steps are consecutive from 0, so a step value can index an array of four entries.
     */
    public static final int STEP_FILL_INFO = 0;
    public static final int STEP_ORDER_DETAIL = 1;
    public static final int STEP_CROWDSOURCE_EVALUATE = 2;
    public static final int STEP_COMPLETE_ORDER = 3;


    /*
    0	我要寄件
    1	订单详情
    2	待评价订单（众包订单专用）
    3	完成订单

     */
}
