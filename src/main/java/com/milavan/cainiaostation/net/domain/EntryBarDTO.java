/*
 * A serializable bean for one entry-bar item with title, icon, link, badge and spmName strings. It
 * has only getters and setters.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 入口栏的一项.
 */
public class EntryBarDTO implements Serializable {

    private String title;
    private String icon;
    private String link;
    /**
     * Null until set, so an item without a badge simply carries null here.
     */
    private String badge;
    private String spmName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getSpmName() {
        return spmName;
    }

    public void setSpmName(String spmName) {
        this.spmName = spmName;
    }
}
