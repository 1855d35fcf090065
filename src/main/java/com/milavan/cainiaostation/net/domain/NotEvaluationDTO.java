/*
 * Serializable bean for one record awaiting evaluation: owner, the code of the object to rate,
 * cpCode, a logistics order code, an image address, a name, a pickup time, the station order code,
 * the station id and a mail number. Each field is a private String with a plain getter and setter
 * and no checks, so any value, null included, is stored as given.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

public class NotEvaluationDTO implements Serializable {

    private String owner;

    // 需要评价的对象的code
    private String ratedObjCode;
    /**
     * Has no description here; keep it as it stands and avoid inferring its meaning from the name.
     */
    private String cpCode;
    // 物流运单号
    private String lpOrderCode;
    // 图片地址
    private String picUrl;
    // 名称
    private String name;
    // 取件时间
    private String pickupTime;
    // 驿站订单code
    private String stationOrderCode;
    // 驿站id
    private String stationId;


    // 运单号
    private String mailNo;

    /**
     * These getter and setter pairs return and store field references directly, without copying or
     * validation.
     */
    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getRatedObjCode() {
        return ratedObjCode;
    }

    public void setRatedObjCode(String ratedObjCode) {
        this.ratedObjCode = ratedObjCode;
    }

    public String getCpCode() {
        return cpCode;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    public String getLpOrderCode() {
        return lpOrderCode;
    }

    public void setLpOrderCode(String lpOrderCode) {
        this.lpOrderCode = lpOrderCode;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Holds the pickup time as text; nothing here parses it or checks its format, so callers must
     * agree on a format.
     */
    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getStationOrderCode() {
        return stationOrderCode;
    }

    public void setStationOrderCode(String stationOrderCode) {
        this.stationOrderCode = stationOrderCode;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }
}
