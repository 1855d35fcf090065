/*
 * Describes one free-sample activity and its item as a serializable bean with plain accessors.
 * Quantities are ints and activity dates are strings, so no date parsing or checking happens here.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 免费寄样列表
 */
public class SendSamplesDTO implements Serializable{
    private long actId;
    private long itemId;
    private String itemTitle;
    /**
     * itemQuantity, itemValid and itemSold are separate ints. No rule in this class ties them
     * together, so whoever fills them must keep any relation between them consistent.
     */
    private int itemQuantity;
    private int itemValid;
    private int itemSold;
    private String itemImgurl;
    /**
     * actStatus holds the numeric status and actStatustext a separate display string; setting one
     * never updates the other.
     */
    private int actStatus;
    private String actStatustext;
    /**
     * Begin date, end date and actDateText are independent strings; actDateText is not computed
     * from the other two, so changing a date means setting the text as well.
     */
    private String actBeginDate;
    private String actEndDate;
    private String actDateText;

    private String actUrl;

    public long getActId() {
        return actId;
    }

    public void setActId(long actId) {
        this.actId = actId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public int getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(int itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public int getItemValid() {
        return itemValid;
    }

    public void setItemValid(int itemValid) {
        this.itemValid = itemValid;
    }

    public int getItemSold() {
        return itemSold;
    }

    public void setItemSold(int itemSold) {
        this.itemSold = itemSold;
    }

    public String getItemImgurl() {
        return itemImgurl;
    }

    public void setItemImgurl(String itemImgurl) {
        this.itemImgurl = itemImgurl;
    }

    public int getActStatus() {
        return actStatus;
    }

    public void setActStatus(int actStatus) {
        this.actStatus = actStatus;
    }

    public String getActStatustext() {
        return actStatustext;
    }

    public void setActStatustext(String actStatustext) {
        this.actStatustext = actStatustext;
    }

    public String getActBeginDate() {
        return actBeginDate;
    }

    public void setActBeginDate(String actBeginDate) {
        this.actBeginDate = actBeginDate;
    }

    public String getActEndDate() {
        return actEndDate;
    }

    public void setActEndDate(String actEndDate) {
        this.actEndDate = actEndDate;
    }

    public String getActDateText() {
        return actDateText;
    }

    public void setActDateText(String actDateText) {
        this.actDateText = actDateText;
    }

    public String getActUrl() {
        return actUrl;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }
}
