package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 组件的 banner 图: image url and the link it opens.
 */
public class BannerDTO implements Serializable {

    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
