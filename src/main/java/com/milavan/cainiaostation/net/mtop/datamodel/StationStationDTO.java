/*
 * Carries one station record for the mtop network layer as public, mostly nullable fields, and
 * lets Android move it between components as a Parcelable. writeToParcel flattens the fields in
 * one fixed sequence, and the Parcel constructor reads them back in exactly that sequence, so a
 * field added, removed or reordered must change both methods together or every later read is
 * misaligned. Boxed numbers and booleans are written behind a presence byte and dates as epoch
 * milliseconds, so null values survive the round trip. The is-methods turn the nullable flags and
 * the sendMailAbility code into plain booleans that treat null as false.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.milavan.cainiaostation.constants.SendPackageAbilityConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class StationStationDTO implements Parcelable, IMTOPDataObject {

    /**
     * Android looks up this static field by name to rebuild instances, and
     * StationStationDTOCreator does so through the Parcel constructor.
     */
    public static final Creator<StationStationDTO> CREATOR = new StationStationDTOCreator();

    /**
     * Written to the Parcel as getTime() milliseconds with -1 standing for null; gmtModified and
     * stationJoinTime use the same encoding, so a Date at exactly -1 ms would come back as null.
     */
    public Date gmtCreate;

    public Date gmtModified;

    public String stationName;

    /**
     * Boxed so that null can mean absent; in the Parcel a 0 byte marks null, and a 1 byte comes
     * before the long value.
     */
    public Long partnerId;

    /**
     * Not written by writeToParcel, so an instance rebuilt from a Parcel holds a fresh empty
     * StationPartnerDTO instead of the sender's one.
     */
    public StationPartnerDTO partnerDTO = new StationPartnerDTO();

    public Integer status;

    //站点ID
    public Long stationId;

    //账单的支付宝账号
    public String alipayAccount;

    //站点联系人
    public String contact;

    //联系手机
    public String mobile;

    //联系电话
    public String telephone;

    //省
    public String provinceCode;

    //市
    public String cityCode;

    //区
    public String areaCode;

    //乡镇
    public String townCode;

    //菜鸟驿站发票
    public Integer stationInvoice;

    //站点详细地址
    public String deliveryAddress;

    //站点人数
    public Integer stationPeoNum;

    //站点面积
    public Integer stationArea;

    //站点加入时间
    public Date stationJoinTime;

    //站点库存信息
    public Integer inventoryNum;

    //站点特点
    public String feature;

    /**
     * Only toString reads it here, and it is not parceled, so it is null after a Parcel round
     * trip.
     */
    protected Map<String, String> featureMap;

    //站点营业时间
    public String officeTime;

    //站点图片的地址
    public String picUrl;

    //纬度
    public String lat;

    //经度
    public String lng;

    //固定字段，内部会维护成一个多媒体Json，包括站点证件，内外景等
    public String snapshot;

    //商圈
    public String businessArea;

    public String labelOptions;

    //站点等级
    public Integer level;

    //是否删除
    public Integer isDeleted;

    /**
     * Parceled as a presence byte plus a double, like longitude and latitude, so null values
     * survive; lat and lng above are separate String fields.
     */
    public Double distance;

    public Double longitude;

    public Double latitude;

    public String provName;

    public String cityName;

    public String areaName;

    public String townName;

    public String detailAddress;

    //站点活动名称
    public String stationActivityName;

    /**
     * Starts as an empty list because the Parcel constructor's readList appends into this list
     * rather than creating one.
     */
    protected List<StationServiceInfoDTO> stationServiceInfos = new ArrayList<StationServiceInfoDTO>();

    //站点是否支持运单录入功能, true支持，false不支持
    public Boolean supportWaybill;

    //运单信息是否免手写
    public Boolean kuaidiNoHand;

    //账单信息是否需要支付宝支付
    public Boolean supportAlipay;

    //站点支持快递能力的单号
    public Integer sendMailAbility;

    //站长支付宝账号名称
    public String corporationAlipayNick;

    //站长支付宝账号ID
    public String corporationAlipayId;

    /**
     * Neither pickupService nor pickupServiceDesc is parceled, so both are null on an instance
     * rebuilt from a Parcel.
     */
    public Integer pickupService;

    public String pickupServiceDesc;

    /**
     * 旺旺信息，每个元素包含 旺旺ID和街道，用半角逗号分隔
     */
    public Set<String> wangwangSet = new HashSet<String>();

    //站点服务编码的状态
    public Map<String, Integer> serviceCodeStatusMap = new HashMap<String, Integer>();

    /**
     * Leaves every field null except partnerDTO and the collections created by their initializers.
     */
    public StationStationDTO() {
    }

    /**
     * Reads values in the same sequence writeToParcel wrote them; it runs after the field
     * initializers, so stationServiceInfos already exists when readList fills it.
     */
    protected StationStationDTO(Parcel in) {
        long tmpGmtCreate = in.readLong();
        // -1 is the null marker chosen in writeToParcel; any other value, including 0, becomes a
        // Date.
        gmtCreate = tmpGmtCreate != -1 ? new Date(tmpGmtCreate) : null;
        long tmpGmtModified = in.readLong();
        gmtModified = tmpGmtModified != -1 ? new Date(tmpGmtModified) : null;
        stationName = in.readString();
        // A 0 presence byte means the writer had null and no value follows; otherwise the long is
        // read, so a 1 byte followed by the long 42 gives partnerId 42.
        partnerId = in.readByte() == 0 ? null : in.readLong();
        status = in.readByte() == 0 ? null : in.readInt();
        stationId = in.readByte() == 0 ? null : in.readLong();
        alipayAccount = in.readString();
        contact = in.readString();
        mobile = in.readString();
        telephone = in.readString();
        provinceCode = in.readString();
        cityCode = in.readString();
        areaCode = in.readString();
        townCode = in.readString();
        stationInvoice = in.readByte() == 0 ? null : in.readInt();
        deliveryAddress = in.readString();
        stationPeoNum = in.readByte() == 0 ? null : in.readInt();
        stationArea = in.readByte() == 0 ? null : in.readInt();
        long tmpStationJoinTime = in.readLong();
        stationJoinTime = tmpStationJoinTime != -1 ? new Date(tmpStationJoinTime) : null;
        inventoryNum = in.readByte() == 0 ? null : in.readInt();
        feature = in.readString();
        officeTime = in.readString();
        picUrl = in.readString();
        lat = in.readString();
        lng = in.readString();
        snapshot = in.readString();
        businessArea = in.readString();
        labelOptions = in.readString();
        level = in.readByte() == 0 ? null : in.readInt();
        isDeleted = in.readByte() == 0 ? null : in.readInt();
        distance = in.readByte() == 0 ? null : in.readDouble();
        longitude = in.readByte() == 0 ? null : in.readDouble();
        latitude = in.readByte() == 0 ? null : in.readDouble();
        // readValue returns whatever writeValue stored, so a null set written by the sender
        // replaces the initial empty set with null here.
        wangwangSet = (Set) in.readValue(Set.class.getClassLoader());
        // stationType, clientVersion, geoMatchLevel and bdUserNick are declared further down the
        // class, but only their place in the stream matters, and it matches writeToParcel.
        this.stationType = in.readByte() == 0 ? null : in.readInt();
        clientVersion = in.readByte() == 0 ? null : in.readInt();
        geoMatchLevel = in.readByte() == 0 ? null : in.readInt();
        bdUserNick = in.readString();
        provName = in.readString();
        cityName = in.readString();
        areaName = in.readString();
        townName = in.readString();
        detailAddress = in.readString();
        stationActivityName = in.readString();
        in.readList(this.stationServiceInfos, StationServiceInfoDTO.class.getClassLoader());
        // The flag travels as an int after the presence byte; only 1 reads back as true, so 0
        // gives false and a 0 presence byte gives null.
        supportWaybill = in.readByte() == 0 ? null : (1 == in.readInt());
        kuaidiNoHand = in.readByte() == 0 ? null : (1 == in.readInt());
        supportAlipay = in.readByte() == 0 ? null : (1 == in.readInt());
        this.sendMailAbility = in.readByte() == 0 ? null : in.readInt();
        // Id comes before Nick here and in writeToParcel, the reverse of their declaration order.
        corporationAlipayId = in.readString();
        corporationAlipayNick = in.readString();
    }

    /**
     * Returns the live list, so changes made through it are what writeToParcel later writes.
     */
    public List<StationServiceInfoDTO> getStationServiceInfos() {
        return stationServiceInfos;
    }

    /**
     * Replaces the list that writeToParcel writes; passing null drops the initial empty list.
     */
    public void setStationServiceInfos(List<StationServiceInfoDTO> stationServiceInfos) {
        this.stationServiceInfos = stationServiceInfos;
    }

    //菜鸟驿站类型级别
    public Integer stationType;
    public Integer clientVersion;

    //地址匹配级别
    public Integer geoMatchLevel;

    public String bdUserNick;

    /**
     * Treats a missing flag as unsupported: null gives false, otherwise the Boolean's value;
     * isKuaidiNoHand and isSupportAlipay follow the same rule.
     */
    public boolean isSupportWayBill() {
        return supportWaybill == null ? false : supportWaybill.booleanValue();
    }

    public boolean isKuaidiNoHand() {
        return kuaidiNoHand == null ? false : kuaidiNoHand.booleanValue();
    }

    public boolean isSupportAlipay() {
        return supportAlipay == null ? false : supportAlipay.booleanValue();
    }

    /**
     * Compares the ability code with the PAPER_BILL_SCHOOL constant's value; a null code gives
     * false before any unboxing.
     */
    public boolean isSchoolPaperAbility() {
        return sendMailAbility != null && sendMailAbility == SendPackageAbilityConstants.PAPER_BILL_SCHOOL.getValue();
    }

    /**
     * Same check as isSchoolPaperAbility, against NO_HAND.
     */
    public boolean isNoHandWrite() {
        return sendMailAbility != null && sendMailAbility == SendPackageAbilityConstants.NO_HAND.getValue();
    }

    @Override
    public String toString() {
        // Lists most fields, including featureMap, partnerDTO and serviceCodeStatusMap, and uses
        // the short labels detailAddr, waybill and alipay for detailAddress, supportWaybill and
        // supportAlipay.
        return "StationStationDTO [gmtCreate=" + gmtCreate + ", gmtModified=" + gmtModified
                + ", stationName=" + stationName + ", partnerId=" + partnerId + ", partnerDTO="
                + partnerDTO + ", status=" + status + ", stationId=" + stationId
                + ", alipayAccount=" + alipayAccount + ", contact=" + contact + ", mobile="
                + mobile + ", telephone=" + telephone + ", provinceCode=" + provinceCode
                + ", cityCode=" + cityCode + ", areaCode=" + areaCode + ", townCode=" + townCode
                + ", stationInvoice=" + stationInvoice + ", deliveryAddress=" + deliveryAddress
                + ", stationPeoNum=" + stationPeoNum + ", stationArea=" + stationArea
                + ", stationJoinTime=" + stationJoinTime + ", inventoryNum=" + inventoryNum
                + ", feature=" + feature + ", featureMap=" + featureMap + ", officeTime="
                + officeTime + ", picUrl=" + picUrl + ", lat=" + lat + ", lng=" + lng
                + ", snapshot=" + snapshot + ", businessArea=" + businessArea + ", labelOptions="
                + labelOptions + ", level=" + level + ", isDeleted=" + isDeleted + ", distance="
                + distance + ", longitude=" + longitude + ", latitude=" + latitude + ", wangwangSet="
                + wangwangSet + ", serviceCodeStatusMap=" + serviceCodeStatusMap + ", stationType="
                + stationType + ", clientVersion=" + clientVersion + ", geoMatchLevel="
                + geoMatchLevel + ", bdUserNick=" + bdUserNick + ", provName=" + provName
                + ", cityName=" + cityName + ", areaName=" + areaName + ", townName=" + townName
                + ", detailAddr=" + detailAddress + ", waybill=" + supportWaybill + ", alipay="
                + supportAlipay + ", sendMailAbility=" + sendMailAbility
                + ", corporationAlipayId=" + corporationAlipayId
                + ", corporationAlipayNick=" + corporationAlipayNick + "]";
    }

    /**
     * 0 declares that the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; every field goes out in the one fixed order that the Parcel constructor
     * reads back, so inserting a write here needs the matching read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Dates become milliseconds with -1 for null, because a long slot cannot hold null.
        dest.writeLong(this.gmtCreate != null ? this.gmtCreate.getTime() : -1);
        dest.writeLong(this.gmtModified != null ? this.gmtModified.getTime() : -1);
        dest.writeString(this.stationName);
        // Each boxed number writes a presence byte: 0 for null with nothing after it, or 1
        // followed by the value, matching the readByte checks in the constructor.
        if (this.partnerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.partnerId);
        }
        if (this.status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.status);
        }
        if (this.stationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.stationId);
        }
        dest.writeString(this.alipayAccount);
        dest.writeString(this.contact);
        dest.writeString(this.mobile);
        dest.writeString(this.telephone);
        dest.writeString(this.provinceCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.areaCode);
        dest.writeString(this.townCode);
        if (this.stationInvoice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.stationInvoice);
        }
        dest.writeString(this.deliveryAddress);
        if (this.stationPeoNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.stationPeoNum);
        }
        if (this.stationArea == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.stationArea);
        }

        dest.writeLong(this.stationJoinTime != null ? this.stationJoinTime.getTime() : -1);
        if (this.inventoryNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.inventoryNum);
        }
        dest.writeString(this.feature);
        dest.writeString(this.officeTime);
        dest.writeString(this.picUrl);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.snapshot);
        dest.writeString(this.businessArea);
        dest.writeString(this.labelOptions);
        if (this.level == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.level);
        }
        if (this.isDeleted == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isDeleted);
        }
        if (this.distance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.distance);
        }
        if (this.longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.longitude);
        }
        if (this.latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.latitude);
        }
        // writeValue records the value's type along with it, so readValue in the constructor can
        // rebuild the set or a null.
        dest.writeValue(this.wangwangSet);
        if (this.stationType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.stationType);
        }
        if (this.clientVersion == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.clientVersion);
        }
        if (this.geoMatchLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.geoMatchLevel);
        }
        dest.writeString(this.bdUserNick);
        dest.writeString(this.provName);
        dest.writeString(this.cityName);
        dest.writeString(this.areaName);
        dest.writeString(this.townName);
        dest.writeString(this.detailAddress);
        dest.writeString(this.stationActivityName);
        // writeList writes the size and each element, and the reader appends them into its own
        // empty list.
        dest.writeList(this.stationServiceInfos);
        if (this.supportWaybill == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Booleans go out as 1 or 0 ints after the presence byte, and the reader maps only 1
            // to true.
            dest.writeInt(this.supportWaybill ? 1 : 0);
        }
        if (this.kuaidiNoHand == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.kuaidiNoHand ? 1 : 0);
        }
        if (this.supportAlipay == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.supportAlipay ? 1 : 0);
        }
        if (this.sendMailAbility == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sendMailAbility);
        }
        dest.writeString(this.corporationAlipayId);
        dest.writeString(this.corporationAlipayNick);
    }
}
