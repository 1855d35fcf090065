/*
 * Holds one user who can be @-mentioned for a pickup, as a plain serializable bean: a boxed id
 * plus name, mobile and picture URL, each read and written only through its own getter and setter.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 可@的裹裹侠.
 */
public class ProxyUserDO implements Serializable {

    /**
     * Boxed Long, so it is null until set.
     */
    private Long tbUserId;
    private String name;
    private String mobile;
    private String picURL;

    public Long getTbUserId() {
        return tbUserId;
    }

    public void setTbUserId(Long tbUserId) {
        this.tbUserId = tbUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }
}
