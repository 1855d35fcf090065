/*
 * Serializable data holder for one pickup station: its name, image, id, address, phones,
 * coordinates, distance, opening hours, waiting-order count, activity texts, service flags, a list
 * of service entries, and three list-state flags. Every member is a plain getter or setter with no
 * validation. The only logic is in the is-accessors for supportAlipay, kuaidiNoHand and
 * collectService, which turn a missing (null) flag into false.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable means that writing an instance out also needs every stored value to be
 * serializable, including each MBStationServiceDTO inside stationServiceInfos.
 */
public class MBStationDTO implements Serializable {

    private String stationName;// 驿站名
    private String picUrl; // 驿站的图片url
    // 网点ID
    private Long stationId;
    // 配送地址（驿站地址）
    private String deliveryAddress;
    // 驿站电话
    private String mobile;
    // 驿站座机
    private String telephone;
    /**
     * A primitive double, so an unset distance reads as 0.0, while the boxed latitude and
     * longitude below read as null until set.
     */
    private double distance;
    // 营业时间
    private String officeTime;
    /**
     * 纬度
     */
    private Double latitude;
    /**
     * 经度
     */
    private Double longitude;
    /**
     * 已入库未领取SO的单子数量
     */
    private int arrivedOrderCount;
    private String stationActivityName;
    private String pickupServiceDesc;

    // 是否可以扫描自提
    private boolean canScanPick;

    /**
     * canScanPick is a primitive boolean, so it is false until a caller sets it; there is no null
     * state.
     */
    public boolean isCanScanPick() {
        return canScanPick;
    }

    public void setCanScanPick(boolean canScanPick) {
        this.canScanPick = canScanPick;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * The field sits after its accessors, but Java field order does not affect them; it stays null
     * until setAreaCode is called.
     */
    private String areaCode;
    public String getPickupServiceDesc() {
        return pickupServiceDesc;
    }

    public void setPickupServiceDesc(String pickupServiceDesc) {
        this.pickupServiceDesc = pickupServiceDesc;
    }

    public String getStationActivityName() {
        return stationActivityName;
    }

    public void setStationActivityName(String stationActivityName) {
        this.stationActivityName = stationActivityName;
    }

    public int getArrivedOrderCount() {
        return arrivedOrderCount;
    }

    public void setArrivedOrderCount(int arrivedOrderCount) {
        this.arrivedOrderCount = arrivedOrderCount;
    }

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

    public String getOfficeTime() {
        return officeTime;
    }
    public void setOfficeTime(String officeTime) {
        this.officeTime = officeTime;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    /**
     * These three flags are boxed Booleans, so each has three states: true, false, or null when
     * never set. The get- accessors return that raw value; the matching is- accessors further down
     * collapse null to false.
     */
    private Boolean supportAlipay;

    private Boolean kuaidiNoHand;

    private Boolean collectService;

    private String stationActivityDesc;

    private String stationNotice;

    /**
     * There is no default list, so this is null until setStationServiceInfos is called, and
     * callers must check for null before iterating.
     */
    private List<MBStationServiceDTO> stationServiceInfos;

    public Boolean getSupportAlipay() {
        return supportAlipay;
    }

    public void setSupportAlipay(Boolean supportAlipay) {
        this.supportAlipay = supportAlipay;
    }

    public Boolean getKuaidiNoHand() {
        return kuaidiNoHand;
    }

    public void setKuaidiNoHand(Boolean kuaidiNoHand) {
        this.kuaidiNoHand = kuaidiNoHand;
    }

    public Boolean getCollectService() {
        return collectService;
    }

    public void setCollectService(Boolean collectService) {
        this.collectService = collectService;
    }

    public String getStationActivityDesc() {
        return stationActivityDesc;
    }

    public void setStationActivityDesc(String stationActivityDesc) {
        this.stationActivityDesc = stationActivityDesc;
    }

    public String getStationNotice() {
        return stationNotice;
    }

    public void setStationNotice(String stationNotice) {
        this.stationNotice = stationNotice;
    }

    /**
     * Returns the stored list reference itself, so a caller that adds or removes entries changes
     * this station's list too.
     */
    public List<MBStationServiceDTO> getStationServiceInfos() {
        return stationServiceInfos;
    }

    public void setStationServiceInfos(List<MBStationServiceDTO> stationServiceInfos) {
        this.stationServiceInfos = stationServiceInfos;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    // 代寄件服务
    private boolean sendMailSupport;
    // 标准价格
    private boolean standardPrice;
    // 列表状态: 用过的驿站、上次选择的驿站、当前选中
    private boolean used;
    private boolean lastSelect;
    private boolean select;

    /**
     * The null check must come first because unboxing a null Boolean throws NullPointerException.
     * Worked cases: null gives false, TRUE gives true, FALSE gives false.
     */
    public boolean isSupportAlipay() {
        return supportAlipay != null && supportAlipay;
    }

    /**
     * Same null-to-false rule as isSupportAlipay, applied to kuaidiNoHand.
     */
    public boolean isKuaidiNoHand() {
        return kuaidiNoHand != null && kuaidiNoHand;
    }

    /**
     * Same null-to-false rule, applied to collectService.
     */
    public boolean isCollectService() {
        return collectService != null && collectService;
    }

    public boolean isSendMailSupport() {
        return sendMailSupport;
    }

    public void setSendMailSupport(boolean sendMailSupport) {
        this.sendMailSupport = sendMailSupport;
    }

    public boolean isStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(boolean standardPrice) {
        this.standardPrice = standardPrice;
    }

    public boolean isUsed() {
        return used;
    }

    /**
     * The getter is isUsed but the setter is setIsUsed; lastSelect and select follow the same
     * pairing. Code that looks up accessors by property name must use these exact names.
     */
    public void setIsUsed(boolean used) {
        this.used = used;
    }

    public boolean isLastSelect() {
        return lastSelect;
    }

    public void setIsLastSelect(boolean lastSelect) {
        this.lastSelect = lastSelect;
    }

    public boolean isSelect() {
        return select;
    }

    public void setIsSelect(boolean select) {
        this.select = select;
    }
}
