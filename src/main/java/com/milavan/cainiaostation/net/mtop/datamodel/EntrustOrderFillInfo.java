/*
 * Extends the entrust user info with the order's fee, remarks, message, station order code, order
 * type, goods JSON, package size and a user id, and makes the whole object Parcelable.
 * writeToParcel writes the parent fields first and then its own. The Parcel constructor reads them
 * back in the same order through super(in). valid() adds a fee range check after the parent's
 * contact checks.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.milavan.cainiaostation.R;
import com.milavan.commonlibrary.base.CommonLibraryApplication;
import com.milavan.commonsharelibrary.utils.ToastUtil;

public class EntrustOrderFillInfo extends EntrustOrderUserInfo implements Parcelable {

    private double fee;
    private String additionalRemarks;
    private String additionalMessage;
    private String staOrderCode;
    //发布方
    private int orderType;
    private String extraGoodsJson;
    private int packageSize;
    private long atUserId;

    public EntrustOrderFillInfo() {
        super();
    }

    /**
     * Must read exactly the sequence writeToParcel writes: parent fields via super(in), then fee,
     * remarks, message, station order code, order type, goods JSON, atUserId and packageSize.
     * Swapping any two reads would shift every later value.
     */
    public EntrustOrderFillInfo(Parcel in) {
        super(in);
        fee = in.readDouble();
        additionalRemarks = in.readString();
        additionalMessage = in.readString();
        staOrderCode = in.readString();
        orderType = in.readInt();
        extraGoodsJson = in.readString();
        atUserId = in.readLong();
        packageSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first because the Parcel constructor calls super(in) before reading
        // anything else.
        super.writeToParcel(dest, flags);
        dest.writeDouble(fee);
        dest.writeString(additionalRemarks);
        dest.writeString(additionalMessage);
        dest.writeString(staOrderCode);
        dest.writeInt(orderType);
        dest.writeString(extraGoodsJson);
        dest.writeLong(atUserId);
        dest.writeInt(packageSize);
    }

    /**
     * Redeclared here so a Parcel holding this subclass is rebuilt as EntrustOrderFillInfo rather
     * than through the parent's CREATOR.
     */
    public static final Creator<EntrustOrderFillInfo> CREATOR = new Creator<EntrustOrderFillInfo>() {
        @Override
        public EntrustOrderFillInfo createFromParcel(Parcel in) {
            return new EntrustOrderFillInfo(in);
        }

        @Override
        public EntrustOrderFillInfo[] newArray(int size) {
            return new EntrustOrderFillInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public String getExtraGoodsJson() {
        return extraGoodsJson;
    }

    public void setExtraGoodsJson(String mExtraGoodsJson) {
        this.extraGoodsJson = mExtraGoodsJson;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Uses the same ReceiverInfo label as the parent. It leaves out additionalMessage, orderType,
     * extraGoodsJson, atUserId and the inherited gender and school fields.
     */
    @Override
    public String toString() {
        return "ReceiverInfo{" +
                "name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", address='" + address + '\'' +
                ", fee='" + fee + '\'' +
                ", additionalRemarks='" + additionalRemarks + '\'' +
                ", staOrderCode='" + staOrderCode + '\'' +
                ", packageSize='" + packageSize + '\'' +
                '}';
    }

    public long getAtUserId() {
        return atUserId;
    }

    public void setAtUserId(long atUserId) {
        this.atUserId = atUserId;
    }


    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getAdditionalRemarks() {
        return additionalRemarks;
    }

    public void setAdditionalRemarks(String additionalRemarks) {
        this.additionalRemarks = additionalRemarks;
    }

    public String getAdditionalMessage() {
        return additionalMessage;
    }

    public void setAdditionalMessage(String additionalMessage) {
        this.additionalMessage = additionalMessage;
    }

    public String getStaOrderCode() {
        return staOrderCode;
    }

    public void setStaOrderCode(String staOrderCode) {
        this.staOrderCode = staOrderCode;
    }

    public int getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(int packageSize) {
        this.packageSize = packageSize;
    }


    /**
     * The && short-circuits, so the fee is checked, and its message passed to ToastUtil, only
     * after all parent checks pass.
     */
    @Override
    public boolean valid() {
        return super.valid() && validFee();
    }

    /**
     * Accepts fees from 1 to 99 inclusive: 0.5 gives the too-small message, 99.5 gives the
     * too-large one, and 1 or 99 return true.
     */
    private boolean validFee() {
        boolean valid = false;
        if (fee < 1) {
            ToastUtil.show(CommonLibraryApplication.applicationContext,
                    R.string.entrust_toast_reward_small_error);
        } else if (fee > 99) {
            ToastUtil.show(CommonLibraryApplication.applicationContext,
                    R.string.entrust_toast_reward_big_error);
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Overwrites only the eight inherited user fields; fee, remarks and the other order fields
     * keep their values. schoolList is assigned by reference, so both objects then share one list.
     * A null info throws NullPointerException.
     */
    public void copyValue(EntrustOrderUserInfo info) {
        this.name = info.getName();
        this.mobile = info.getMobile();
        this.address = info.getAddress();
        this.clientGender = info.getClientGender();
        this.avatarUrl = info.getAvatarUrl();
        this.schoolName = info.getSchoolName();
        this.schoolId = info.getSchoolId();
        this.schoolList = info.getSchoolList();
    }
}
