/*
 * Bundles what a share action needs: title, text, link and image URL as strings, plus an integer
 * share type, each set and read through its own getter and setter.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 分享内容.
 */
public class ShareContentDTO implements Serializable {

    private String title;
    private String text;
    private String link;
    private String imageUrl;
    /**
     * Primitive int, so an unset type reads as 0 rather than null.
     */
    private int shareType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
