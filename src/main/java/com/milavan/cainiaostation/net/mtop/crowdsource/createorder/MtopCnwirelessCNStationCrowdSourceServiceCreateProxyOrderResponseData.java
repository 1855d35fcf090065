/*
 * Holds the one value a proxy-order creation call returns, the proxyOrderCode string, exposed
 * through a plain getter and setter pair.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.createorder;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNStationCrowdSourceServiceCreateProxyOrderResponseData implements IMTOPDataObject {

    private String proxyOrderCode;

    public String getProxyOrderCode() {
        return proxyOrderCode;
    }

    public void setProxyOrderCode(String proxyOrderCode) {
        this.proxyOrderCode = proxyOrderCode;
    }
}
