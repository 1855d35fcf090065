/*
 * Holds one station order record as a serializable MTOP data object, mostly plain fields with
 * getters and setters. The station, receiver, sender and partner objects start as fresh empty
 * instances rather than null. The feature string is the only state with logic around it.
 * addFeature, getFeature and removeFeature each parse it into a map through FeatureMapUtil and
 * work on that map. The two writers then store the map back as a string through resetFeature.
 * setFeature can still replace the whole string directly.
 */
package com.milavan.cainiaostation.net.domain;

import com.alibaba.mtl.appmonitor.util.StringUtils;
import com.milavan.cainiaostation.net.mtop.datamodel.ContactDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.MBLogisticGoodDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.StationPartnerDTO;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonsharelibrary.utils.FeatureMapUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 菜鸟驿站接单信息
 */
public class MBStationOrderDTO implements Serializable, IMTOPDataObject {

    private String pickupName;
    private String tagPicUrl;

    /**
     * Created with the object so getStationDTO returns a usable instance before any setter runs.
     */
    private MBStationDTO stationDTO = new MBStationDTO();

    /**
     * Receiver and sender are two separate ContactDTO instances, so filling fields on one never
     * changes the other.
     */
    private ContactDTO receiverDTO = new ContactDTO();

    private ContactDTO senderDTO = new ContactDTO();

    /**
     * Also created eagerly, so code reading partner fields on a new order gets an empty object
     * instead of null.
     */
    private StationPartnerDTO partnerDTO = new StationPartnerDTO();

    private String mailNo;              //运单号
    private long cpCompanyId;           //快递公司id
    private String cpCompanyName;        //快递公司名称
    private String cpCompanyPic;        //快递公司图片
    private String stationServiceCode;      //驿站服务码
    private long stationOrderId;            //菜鸟驿站接单主健
    private String stationOrderCode;        //驿站接单单号
    private int stationChannel;              //驿站服务渠道
    private Date gmtCreate;
    private Date gmtModified;
    private int orderType;                  //订单类型
    private int orderSource;                            //订单来源
    private int systemSource;                           //系统来源
    private long tradeId;                               //业务关联主键id
    private long lgOrderId;                             //物流订单id
    private String lgOrderCode;                         //物流订单
    private String buyerNick;                           //买家nick
    private long buyerId;                               //买家ID
    private Date gmtArrived;                            //到站时间
    private Date gmtPickup;                             //用户领取时间
    private Date gmtSend;                               //用户寄件时间
    private Date gmtLoadup;
    private int status;                                 //状态
    private int errorStatus;                            //判责状态
    /**
     * Text form of the key-value map that addFeature, getFeature and removeFeature rebuild on
     * every call. Its format is whatever FeatureMapUtil.toString produces, so write it through
     * those methods, not by hand.
     */
    private String feature;                             //附加信息
    /**
     * A long, so it has 64 bits to work with, while proxyOrderOptions below is only an int.
     */
    private long options;                               //扩展位
    private String remark;                              //备注
    private int isDeleted;                              //是否已删除
    private String rackNo;                              //货架编码:上架信息
    private String authCode;                            //领取码
    private long pkgStaId;                              //包裹分拣id
    private Date gmtReturnTime;                         //退回时间
    /**
     * Unlike the nested objects above, this stays null until setGoods runs, so readers must check
     * for null before iterating.
     */
    private List<MBLogisticGoodDTO> goods;
    /**
     * Read through isGroup() and written through setIsGroup(boolean). Under JavaBeans naming the
     * getter maps to a property called group and the setter to isGroup, so keep the pair as it is
     * when mapping by name.
     */
    private boolean isGroup;                        //是否家族号
    private boolean schoolStation;
    /**
     * Follows the same pairing as isGroup: isProxyOrder() reads it and setIsProxyOrder writes it.
     */
    private boolean isProxyOrder = false;   // 是否是代下单
    private int proxyOrderStatus;           // 代下单的状态
    private String proxyOrderCode;          // 代下单单号
    private int proxyOrderOptions;          // 代下单扩展位

    public String getPickupName() {
        return pickupName;
    }

    public void setPickupName(String pickupName) {
        this.pickupName = pickupName;
    }

    public String getTagPicUrl() {
        return tagPicUrl;
    }

    public void setTagPicUrl(String tagPicUrl) {
        this.tagPicUrl = tagPicUrl;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setIsGroup(boolean group) {
        isGroup = group;
    }


    public MBStationDTO getStationDTO() {
        return stationDTO;
    }

    /**
     * Accepts null, which replaces the non-null default set on the field; later getStationDTO
     * callers then receive null.
     */
    public void setStationDTO(MBStationDTO stationDTO) {
        this.stationDTO = stationDTO;
    }

    public ContactDTO getReceiverDTO() {
        return receiverDTO;
    }

    public void setReceiverDTO(ContactDTO receiverDTO) {
        this.receiverDTO = receiverDTO;
    }

    public ContactDTO getSenderDTO() {
        return senderDTO;
    }

    public void setSenderDTO(ContactDTO senderDTO) {
        this.senderDTO = senderDTO;
    }

    public StationPartnerDTO getPartnerDTO() {
        return partnerDTO;
    }

    public void setPartnerDTO(StationPartnerDTO partnerDTO) {
        this.partnerDTO = partnerDTO;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public long getCpCompanyId() {
        return cpCompanyId;
    }

    public void setCpCompanyId(long cpCompanyId) {
        this.cpCompanyId = cpCompanyId;
    }

    public String getCpCompanyName() {
        return cpCompanyName;
    }

    public void setCpCompanyName(String cpCompanyName) {
        this.cpCompanyName = cpCompanyName;
    }

    public String getCpCompanyPic() {
        return cpCompanyPic;
    }

    public void setCpCompanyPic(String cpCompanyPic) {
        this.cpCompanyPic = cpCompanyPic;
    }

    public String getStationServiceCode() {
        return stationServiceCode;
    }

    public void setStationServiceCode(String stationServiceCode) {
        this.stationServiceCode = stationServiceCode;
    }

    public long getStationOrderId() {
        return stationOrderId;
    }

    public void setStationOrderId(long stationOrderId) {
        this.stationOrderId = stationOrderId;
    }

    public String getStationOrderCode() {
        return stationOrderCode;
    }

    public void setStationOrderCode(String stationOrderCode) {
        this.stationOrderCode = stationOrderCode;
    }

    public int getStationChannel() {
        return stationChannel;
    }

    public void setStationChannel(int stationChannel) {
        this.stationChannel = stationChannel;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public int getSystemSource() {
        return systemSource;
    }

    public void setSystemSource(int systemSource) {
        this.systemSource = systemSource;
    }

    public long getTradeId() {
        return tradeId;
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }

    public long getLgOrderId() {
        return lgOrderId;
    }

    public void setLgOrderId(long lgOrderId) {
        this.lgOrderId = lgOrderId;
    }

    public String getLgOrderCode() {
        return lgOrderCode;
    }

    public void setLgOrderCode(String lgOrderCode) {
        this.lgOrderCode = lgOrderCode;
    }

    public String getBuyerNick() {
        return buyerNick;
    }

    public void setBuyerNick(String buyerNick) {
        this.buyerNick = buyerNick;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public Date getGmtArrived() {
        return gmtArrived;
    }

    public void setGmtArrived(Date gmtArrived) {
        this.gmtArrived = gmtArrived;
    }

    public Date getGmtPickup() {
        return gmtPickup;
    }

    public void setGmtPickup(Date gmtPickup) {
        this.gmtPickup = gmtPickup;
    }

    public Date getGmtSend() {
        return gmtSend;
    }

    public void setGmtSend(Date gmtSend) {
        this.gmtSend = gmtSend;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(int errorStatus) {
        this.errorStatus = errorStatus;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public long getOptions() {
        return options;
    }

    public void setOptions(long options) {
        this.options = options;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getRackNo() {
        return rackNo;
    }

    public void setRackNo(String rackNo) {
        this.rackNo = rackNo;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public long getPkgStaId() {
        return pkgStaId;
    }

    public void setPkgStaId(long pkgStaId) {
        this.pkgStaId = pkgStaId;
    }

    public Date getGmtLoadup() {
        return gmtLoadup;
    }

    public void setGmtLoadup(Date gmtLoadup) {
        this.gmtLoadup = gmtLoadup;
    }

    public Date getGmtReturnTime() {
        return gmtReturnTime;
    }

    public void setGmtReturnTime(Date gmtReturnTime) {
        this.gmtReturnTime = gmtReturnTime;
    }

    public List<MBLogisticGoodDTO> getGoods() {
        return goods;
    }

    public void setGoods(List<MBLogisticGoodDTO> goods) {
        this.goods = goods;
    }

    public boolean isSchoolStation() {
        return schoolStation;
    }

    public void setSchoolStation(boolean schoolStation) {
        this.schoolStation = schoolStation;
    }

    public int getProxyOrderStatus() {
        return proxyOrderStatus;
    }

    public void setProxyOrderStatus(int proxyOrderStatus) {
        this.proxyOrderStatus = proxyOrderStatus;
    }

    public String getProxyOrderCode() {
        return proxyOrderCode;
    }

    public void setProxyOrderCode(String proxyOrderCode) {
        this.proxyOrderCode = proxyOrderCode;
    }

    public boolean isProxyOrder() {
        return isProxyOrder;
    }

    public void setIsProxyOrder(boolean proxyOrder) {
        isProxyOrder = proxyOrder;
    }

    public int getProxyOrderOptions() {
        return proxyOrderOptions;
    }

    public void setProxyOrderOptions(int proxyOrderOptions) {
        this.proxyOrderOptions = proxyOrderOptions;
    }

    /**
     * 添加额外的属性
     *
     * @param key
     * @param value
     */
    public void addFeature(String key, String value) {
        // Writes only when key and value are both non-blank and value is not the literal text
        // "null"; otherwise the call does nothing and feature keeps its old text. Example:
        // addFeature("k", "null") leaves feature unchanged, while addFeature("k", "v") adds k or
        // replaces its earlier value.
        if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value) && !"null".equals(value)) {
            // Parses the current string on each call instead of caching a map, so text stored
            // through setFeature is picked up on the next add.
            Map<String, String> featureMap = FeatureMapUtil.toMap(feature);
            featureMap.put(key, value);
            // Stores the updated map back into feature. Without this step the put would only
            // change a temporary map and the change would be lost.
            resetFeature(featureMap);
        }
    }

    /**
     * 获取额外的属性
     *
     * @param key
     * @return
     */
    public String getFeature(String key) {
        // Parses feature again on every lookup, so reading several keys costs one parse per key.
        Map<String, String> featureMap = FeatureMapUtil.toMap(feature);
        // Returns the value stored for key, or null when the parsed map has no entry for it.
        return featureMap.get(key);
    }

    /**
     * 删除某个属性
     *
     * @param key
     * @return 成功与否
     */
    public boolean removeFeature(String key) {
        // Stays false unless key was present, so the result tells whether anything was actually
        // removed.
        boolean result = false;
        Map<String, String> featureMap = FeatureMapUtil.toMap(feature);
        // feature is rebuilt only when the key exists, so removing an absent key leaves the stored
        // text exactly as it was.
        if (featureMap.containsKey(key)) {
            featureMap.remove(key);
            result = true;
            resetFeature(featureMap);
        }
        return result;
    }

    /**
     * The single place where the map is turned back into stored text; addFeature and removeFeature
     * both go through it.
     */
    private void resetFeature(Map<String, String> featureMap) {
        feature = FeatureMapUtil.toString(featureMap);
    }

}
