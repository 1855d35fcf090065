/*
 * A serializable pairing of an item id and its count. Both are strings here, even though
 * MBExtraGoodItem keeps its itemId as a long.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 带取商品与数量.
 */
public class MBExtraGoodCount implements Serializable {

    private String itemId;
    private String count;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
