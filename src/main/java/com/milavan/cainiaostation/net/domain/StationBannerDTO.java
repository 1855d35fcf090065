package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 驿站首页 banner: image url and the link it opens.
 */
public class StationBannerDTO implements Serializable {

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
