/*
 * A serializable bean for one basic-service entry. It holds text, icon, link, badge, activity and
 * spmName strings, an enable flag and a toast text tied to the entry being unavailable. It has
 * only plain getters and setters and does no checks.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 驿站基础服务入口.
 */
public class BasicServiceDTO implements Serializable {

    private String title;
    private String subTitle;
    private String icon;
    private String link;
    private String badge;
    /**
     * Kept as a plain string; nothing here resolves it to a screen.
     */
    private String activity;
    /**
     * Defaults to false, so an entry whose data leaves it out reads as disabled.
     */
    private boolean enable;
    private String spmName;
    private String unavailableToast;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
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

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getSpmName() {
        return spmName;
    }

    public void setSpmName(String spmName) {
        this.spmName = spmName;
    }

    public String getUnavailableToast() {
        return unavailableToast;
    }

    public void setUnavailableToast(String unavailableToast) {
        this.unavailableToast = unavailableToast;
    }
}
