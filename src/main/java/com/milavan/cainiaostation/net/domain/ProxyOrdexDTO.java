/*
 * A serializable bean for one order's full detail. It holds its code, station id, status and view
 * type, a picked flag, the contact name, mobile and address, and fee and remark strings. It also
 * holds the create and assign times and consumed hours, two STProxyUserDTO parties named client
 * and intrust, and the score and tags given to intrust. Last come a String-to-String tag map and a
 * lottery banner flag with its content. Getters and setters only pass references along and never
 * check or convert values.
 */
package com.milavan.cainiaostation.net.domain;

import com.milavan.cainiaostation.net.mtop.datamodel.STProxyUserDTO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 代取订单详情.
 */
public class ProxyOrdexDTO implements Serializable {

    private String proxyOrderCode;
    /**
     * Stays 0 until set.
     */
    private long stationId;
    /**
     * Status and viewType are bare ints whose meanings are not defined in this class.
     */
    private int status;
    private int viewType;
    private boolean picked;
    private String name;
    private String mobile;
    private String address;
    /**
     * A String here, unlike EvaluateOrderDetailDTO's double fee, so arithmetic needs parsing
     * first, e.g. Double.parseDouble("3.5").
     */
    private String fee;
    private String additionalRemarks;
    /**
     * This and assignTime stay unparsed strings.
     */
    private String createTime;
    private String assignTime;
    /**
     * Also a string; its getter and setter sit at the end of the class rather than in field order.
     */
    private String consumedHours;
    /**
     * Client and intrust share the STProxyUserDTO type and are null when the data lacks them.
     */
    private STProxyUserDTO client;
    private STProxyUserDTO intrust;
    /**
     * The score is held as a String here, while EvaluateOrderDetailDTO keeps its score as an int.
     */
    private String addedToIntrustPingjiaScore;
    private List<String> addedToIntrustPingjiaTags;
    /**
     * A flat String-to-String map, not keyed by score like EvaluateOrderDetailDTO's tagConstants.
     */
    private Map<String, String> pingjiaTagConstants;
    /**
     * Defaults to false, and lotteryBannerContent is stored independently of this flag.
     */
    private boolean showLotteryBanner;
    private String lotteryBannerContent;

    public String getProxyOrderCode() {
        return proxyOrderCode;
    }

    public void setProxyOrderCode(String proxyOrderCode) {
        this.proxyOrderCode = proxyOrderCode;
    }

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isPicked() {
        return picked;
    }

    public void setPicked(boolean picked) {
        this.picked = picked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getAdditionalRemarks() {
        return additionalRemarks;
    }

    public void setAdditionalRemarks(String additionalRemarks) {
        this.additionalRemarks = additionalRemarks;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAssignTime() {
        return assignTime;
    }

    public void setAssignTime(String assignTime) {
        this.assignTime = assignTime;
    }

    public STProxyUserDTO getClient() {
        return client;
    }

    public void setClient(STProxyUserDTO client) {
        this.client = client;
    }

    public STProxyUserDTO getIntrust() {
        return intrust;
    }

    public void setIntrust(STProxyUserDTO intrust) {
        this.intrust = intrust;
    }

    public String getAddedToIntrustPingjiaScore() {
        return addedToIntrustPingjiaScore;
    }

    public void setAddedToIntrustPingjiaScore(String addedToIntrustPingjiaScore) {
        this.addedToIntrustPingjiaScore = addedToIntrustPingjiaScore;
    }

    public List<String> getAddedToIntrustPingjiaTags() {
        return addedToIntrustPingjiaTags;
    }

    public void setAddedToIntrustPingjiaTags(List<String> addedToIntrustPingjiaTags) {
        this.addedToIntrustPingjiaTags = addedToIntrustPingjiaTags;
    }

    public Map<String, String> getPingjiaTagConstants() {
        return pingjiaTagConstants;
    }

    public void setPingjiaTagConstants(Map<String, String> pingjiaTagConstants) {
        this.pingjiaTagConstants = pingjiaTagConstants;
    }

    public boolean isShowLotteryBanner() {
        return showLotteryBanner;
    }

    public void setShowLotteryBanner(boolean showLotteryBanner) {
        this.showLotteryBanner = showLotteryBanner;
    }

    public String getLotteryBannerContent() {
        return lotteryBannerContent;
    }

    public void setLotteryBannerContent(String lotteryBannerContent) {
        this.lotteryBannerContent = lotteryBannerContent;
    }

    public String getConsumedHours() {
        return consumedHours;
    }

    public void setConsumedHours(String consumedHours) {
        this.consumedHours = consumedHours;
    }
}
