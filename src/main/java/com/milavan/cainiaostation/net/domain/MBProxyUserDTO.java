/*
 * A serializable bean for a proxy user that holds only a picture url string.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 代取用户.
 */
public class MBProxyUserDTO implements Serializable {

    private String picURL;

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }
}
