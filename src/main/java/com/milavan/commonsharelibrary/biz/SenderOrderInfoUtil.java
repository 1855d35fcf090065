/*
 * Classifies sent-order records by comparing the record's status description, and in one case its
 * status code, against fixed labels. It also maps reservation status code strings to an enum. Each
 * predicate reads a single SendRecordListDTO. The cancel and return checks trim the description
 * first, while the others compare it as it is.
 */
package com.milavan.commonsharelibrary.biz;

import com.milavan.commonsharelibrary.net.domain.SendRecordListDTO;

/**
 * 获取订单状态工具类
 */
public class SenderOrderInfoUtil {
    /**
     * 已寄出
     */
    private static final String Status_Sended = "已寄出";
    /**
     * 待寄出
     */
    private static final String Status_WaitSend = "待寄出";
    /**
     * 已取消
     */
    private static final String Status_Canceled = "已取消";
    /**
     * 已签收
     */
    private static final String Status_Signed = "已签收";
    /**
     * 已拒签
     */
    private static final String Status_Rejected = "已拒签";

    /**
     * 判断是否是已寄出
     */
    public static boolean isStatusSended(SendRecordListDTO orderBaseInfo) {
        // Code 22 counts as sent unless the description already says signed. Concatenating with an
        // empty string turns the status into text whatever its type, so 22 becomes "22" and null
        // becomes "null", which never matches.
        return "22".equalsIgnoreCase("" + orderBaseInfo.getOrderStatus())&& !Status_Signed.equalsIgnoreCase(orderBaseInfo.getOrderStatusDesc());
    }


    public static boolean isStatusWaitSend(SendRecordListDTO orderBaseInfo) {
        return Status_WaitSend.equalsIgnoreCase(orderBaseInfo.getOrderStatusDesc());
    }

    public static boolean isStatusCanceled(SendRecordListDTO orderBaseInfo) {
        // Trimming lets a description with surrounding spaces still match. The untrimmed checks
        // would reject the same padded text.
        return Status_Canceled.equalsIgnoreCase(orderBaseInfo.getOrderStatusDesc().trim());
    }

    public static boolean isStatusCanceledByStation(SendRecordListDTO orderBaseInfo) {
        return "驿站已取消".equalsIgnoreCase(orderBaseInfo.getOrderStatusDesc().trim());
    }

    public static boolean isStatusRejectByStation(SendRecordListDTO orderBaseInfo) {
        return "驿站已退回".equalsIgnoreCase(orderBaseInfo.getOrderStatusDesc().trim());
    }
    public static boolean isStatusSigned(SendRecordListDTO orderBaseInfo) {
        return Status_Signed.equalsIgnoreCase(orderBaseInfo.getOrderStatusDesc());
    }

    public static boolean isStatusRejected(SendRecordListDTO orderBaseInfo) {
        return Status_Rejected.equalsIgnoreCase(orderBaseInfo.getOrderStatusDesc());
    }

    /**
     * 获取预约寄件单状态
     */
    public static RESERVATION_ORDER_STATUS getReservationOrderStatus(String orderStatusStr) {
        // Null or unknown codes fall back to orderd, the same as 0, 10 and 11. For example, "50"
        // yields orderd.
        RESERVATION_ORDER_STATUS status = RESERVATION_ORDER_STATUS.orderd;
        if ("0".equals(orderStatusStr) || "10".equals(orderStatusStr) || "11".equals(orderStatusStr)) {
            status = RESERVATION_ORDER_STATUS.orderd;
        } else if ("20".equals(orderStatusStr)) {
            status = RESERVATION_ORDER_STATUS.accept_order;
        } else if ("-20".equals(orderStatusStr)) {
            status = RESERVATION_ORDER_STATUS.refuse_order;
        } else if ("30".equals(orderStatusStr)) {
            status = RESERVATION_ORDER_STATUS.transporting;
        } else if ("40".equals(orderStatusStr)) {
            status = RESERVATION_ORDER_STATUS.sengding;
        } else if ("100".equals(orderStatusStr)) {
            status = RESERVATION_ORDER_STATUS.signed;
        } else if ("-3".equals(orderStatusStr)) {
            status = RESERVATION_ORDER_STATUS.canceled;
        }
        return status;
    }

    /**
     * Values returned by getReservationOrderStatus. orderd has three codes, and every other value
     * has exactly one.
     */
    public enum RESERVATION_ORDER_STATUS {
        orderd,
        accept_order,
        refuse_order,
        transporting,
        sengding,
        signed,
        canceled
    }


}
