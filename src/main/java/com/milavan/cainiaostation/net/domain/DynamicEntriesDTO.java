/*
 * A serializable bean for one dynamic entry that holds a type, a background image url, a data
 * string and a target url.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 校园首页的动态入口.
 */
public class DynamicEntriesDTO implements Serializable {

    private String type;
    private String bgImgUrl;
    /**
     * Kept as an unparsed string; any structure inside it is not read by this class.
     */
    private String data;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
