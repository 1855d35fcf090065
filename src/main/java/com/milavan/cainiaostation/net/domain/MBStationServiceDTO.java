/*
 * A serializable bean for one station service, identified only by its serviceCode string.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 驿站的一项服务.
 */
public class MBStationServiceDTO implements Serializable {

    private String serviceCode;

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}
