/*
 * Describes an image that opens a link, plus a spm name string, as a serializable bean whose three
 * string fields start null and change only through their setters.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * An image that opens a link.
 */
public class SimpleDTO implements Serializable {

    private String image;
    private String link;
    private String spmName;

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

    public String getSpmName() {
        return spmName;
    }

    public void setSpmName(String spmName) {
        this.spmName = spmName;
    }
}
