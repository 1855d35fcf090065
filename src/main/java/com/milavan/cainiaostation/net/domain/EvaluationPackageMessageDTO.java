/*
 * A serializable bean for the package an evaluation belongs to. It holds its name, its picture url
 * and its pickup time, with the time kept as an unparsed string.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 评价所属的包裹.
 */
public class EvaluationPackageMessageDTO implements Serializable {

    private String name;
    private String picUrl;
    private String pickupTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }
}
