/*
 * A serializable item that can be brought along, with a long item id, a picture url and an int
 * price.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 可带的商品.
 */
public class MBExtraGoodItem implements Serializable {

    /**
     * To fill MBExtraGoodCount's string id, the long must be turned into text, for example
     * String.valueOf(42L) gives "42".
     */
    private long itemId;
    private String picUrl;
    private int price;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
