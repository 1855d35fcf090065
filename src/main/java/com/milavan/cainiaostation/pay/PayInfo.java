/*
 * One order to pay for: the send order code, subject and body text, the seller account, and the
 * total fee.
 */
package com.milavan.cainiaostation.pay;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 支付订单信息.
 */
public class PayInfo implements Serializable {

    private String sendOrderCode;
    private String subject;
    private String body;
    private String sellerAccount;
    /**
     * A BigDecimal, so the fee keeps exact decimal digits such as 12.50 instead of a binary
     * approximation; it is null until set.
     */
    private BigDecimal totalFee;

    public String getSendOrderCode() {
        return sendOrderCode;
    }

    public void setSendOrderCode(String sendOrderCode) {
        this.sendOrderCode = sendOrderCode;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSellerAccount() {
        return sellerAccount;
    }

    public void setSellerAccount(String sellerAccount) {
        this.sellerAccount = sellerAccount;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }
}
