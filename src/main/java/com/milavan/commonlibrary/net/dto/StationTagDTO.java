/*
 * Holds two boolean service flags of a station through getter and setter pairs; both stay false
 * until set.
 */
package com.milavan.commonlibrary.net.dto;

import java.io.Serializable;

/**
 * The service flags of a station that its tags show.
 */
public class StationTagDTO implements Serializable {

    private boolean supportAlipay;
    private boolean kuaidiNoHand;

    public boolean getSupportAlipay() {
        return supportAlipay;
    }

    public void setSupportAlipay(boolean supportAlipay) {
        this.supportAlipay = supportAlipay;
    }

    public boolean getKuaidiNoHand() {
        return kuaidiNoHand;
    }

    public void setKuaidiNoHand(boolean kuaidiNoHand) {
        this.kuaidiNoHand = kuaidiNoHand;
    }
}
