/*
 * Serializable record of a station's basic data: id, name, distance, addresses, opening hours,
 * coordinates, corporate Alipay account, mobile and several capability flags. Numeric values use
 * boxed Long and Double, so they can be null, while the flags are primitive booleans that read
 * false until set.
 */
package com.milavan.cainiaostation.net.mtop.datamodel.sender;

import java.io.Serializable;

public class MBStationBasicDTO implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form readable across compatible field changes;
     * changing it makes previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = -3929354933126951296L;

    /**
     * Boxed, so it may be null; unboxing a null value into a long throws a NullPointerException.
     */
    private Long stationId;

    private String stationName;

    /**
     * 站点到用户的距离
     */
    private Double distance;

    /**
     * 站点地址
     */
    private String stationAddress;

    /**
     * 站点详细地址
     */
    private String detailAddress;

    /**
     * 营业时间
     */
    private String officeTime;

    /**
     * 站点位置经纬度
     */
    private Double longitude;
    /**
     * Like longitude and distance, this is a Double that can be null, so check it before using it
     * in arithmetic.
     */
    private Double latitude;

    private String corporationAlipayId;

    private String corporationAlipayNick;

    private String mobile;
    /**
     * Primitive flags such as this one are false whenever no value was set, so "false" cannot be
     * told apart from "absent".
     */
    private boolean supportAlipay;
    private boolean kuaidiNoHand;
    private boolean standardPrice;
    // 校园驿站
    private boolean schoolStation;

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * Returns the stored boxed value, which may be null.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getOfficeTime() {
        return officeTime;
    }

    public void setOfficeTime(String officeTime) {
        this.officeTime = officeTime;
    }

    /**
     * Returns the stored Double, which may be null if it was never set.
     */
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getCorporationAlipayId() {
        return corporationAlipayId;
    }

    public void setCorporationAlipayId(String corporationAlipayId) {
        this.corporationAlipayId = corporationAlipayId;
    }

    public String getCorporationAlipayNick() {
        return corporationAlipayNick;
    }

    public void setCorporationAlipayNick(String corporationAlipayNick) {
        this.corporationAlipayNick = corporationAlipayNick;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isSupportAlipay() {
        return supportAlipay;
    }

    public void setSupportAlipay(boolean supportAlipay) {
        this.supportAlipay = supportAlipay;
    }

    public boolean isKuaidiNoHand() {
        return kuaidiNoHand;
    }

    public void setKuaidiNoHand(boolean kuaidiNoHand) {
        this.kuaidiNoHand = kuaidiNoHand;
    }

    public boolean isStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(boolean standardPrice) {
        this.standardPrice = standardPrice;
    }

    public boolean isSchoolStation() {
        return schoolStation;
    }

    public void setSchoolStation(boolean schoolStation) {
        this.schoolStation = schoolStation;
    }
}
