/*
 * Holds the signing settings for pay: a partner id, a private key string and a notify URL, as a
 * serializable bean whose plain string fields are read through their getters.
 */
package com.milavan.cainiaostation.net.mtop.alipay;

import java.io.Serializable;

/**
 * 支付宝签约信息.
 */
public class CNAppAlipayInfo implements Serializable {

    private String partnerId;
    private String privateKey;
    private String notifyUrl;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
}
