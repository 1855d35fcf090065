/*
 * Holds the contact and school details for an entrust order, validates the contact part and makes
 * itself Parcelable. valid() rejects a fully blank form at once. Otherwise it checks name, mobile,
 * address and gender in turn, stopping at the first failure after passing its message to
 * ToastUtil. writeToParcel and the protected Parcel constructor share one fixed field order, and
 * EntrustOrderFillInfo relies on it when it appends its own fields after these.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.config.PhoneRegConfig;
import com.milavan.cainiaostation.net.domain.MBSchoolItemDTO;
import com.milavan.commonlibrary.base.CommonLibraryApplication;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.ToastUtil;

import java.util.List;

public class EntrustOrderUserInfo implements Parcelable {

    /**
     * clientGender must equal one of these two values to pass validGender; 0 is the unset value
     * that isEmpty looks for.
     */
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    protected String name;
    protected String mobile;
    protected String address;
    protected int clientGender;
    protected String avatarUrl;
    protected String schoolName;
    protected long schoolId;
    protected List<MBSchoolItemDTO> schoolList;

    public EntrustOrderUserInfo() {
        super();
    }

    /**
     * Protected so the subclass can chain to it; it reads fields in the exact order writeToParcel
     * writes them.
     */
    protected EntrustOrderUserInfo(Parcel in) {
        super();
        name = in.readString();
        mobile = in.readString();
        address = in.readString();
        clientGender = in.readInt();
        avatarUrl = in.readString();
        schoolName = in.readString();
        schoolId = in.readLong();
        // Passes MBSchoolItemDTO's class loader so list elements of that class can be recreated.
        schoolList = in.readArrayList(MBSchoolItemDTO.class.getClassLoader());
    }

    /**
     * The text omits schoolList.
     */
    @Override
    public String toString() {
        return "ReceiverInfo{" +
                "name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", address='" + address + '\'' +
                ", clientGender='" + clientGender +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", schoolId='" + schoolId + '\'' +
                '}';
    }

    public static final Creator<EntrustOrderUserInfo> CREATOR = new Creator<EntrustOrderUserInfo>() {
        @Override
        public EntrustOrderUserInfo createFromParcel(Parcel in) {
            return new EntrustOrderUserInfo(in);
        }

        @Override
        public EntrustOrderUserInfo[] newArray(int size) {
            return new EntrustOrderUserInfo[size];
        }
    };

    public int getClientGender() {
        return clientGender;
    }

    public void setClientGender(int clientGender) {
        this.clientGender = clientGender;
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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public List<MBSchoolItemDTO> getSchoolList() {
        return schoolList;
    }

    public void setSchoolList(List<MBSchoolItemDTO> schoolList) {
        this.schoolList = schoolList;
    }

    /**
     * An entirely blank form returns false without any message. Otherwise the && chain stops at
     * the first failing check, so at most one message is shown per call.
     */
    public boolean valid() {
        if(isEmpty()){
            return false;
        }
        return validName() && validMobile()
                && validAddress() && validGender();
    }

    /**
     * A blank name is rejected first. Then anything over 5 chars fails, counted by String.length()
     * in UTF-16 units, so a 2-character name passes and a 6-character one does not.
     */
    private boolean validName() {

        boolean valid = false;
        if (StringUtil.isBlank(name)) {
            ToastUtil.show(CommonLibraryApplication.applicationContext, "请填写姓名");
        } else if (name.length() > 5) {
            ToastUtil.show(CommonLibraryApplication.applicationContext,
                    R.string.entrust_toast_name_error);
        } else {
            valid = true;
        }
        return valid;
    }

    private boolean validMobile() {
        boolean valid = false;
        // The format rule lives in PhoneRegConfig.validateMobile; this method only turns its
        // result into a message.
        if (PhoneRegConfig.validateMobile(mobile)) {
            valid = true;
        } else {
            ToastUtil.show(CommonLibraryApplication.applicationContext, "请填写有效的手机号");
        }
        return valid;
    }

    /**
     * Same pattern as validName but with a 20-character limit: 20 passes, 21 fails.
     */
    private boolean validAddress() {
        boolean valid = false;
        if (StringUtil.isBlank(address)) {
            ToastUtil.show(CommonLibraryApplication.applicationContext, "请填写地址");
        } else if (address.length() > 20) {
            ToastUtil.show(CommonLibraryApplication.applicationContext,
                    R.string.entrust_toast_address_error);
        } else {
            valid = true;
        }
        return valid;
    }

    private boolean validGender() {
        boolean valid = true;
        // Any value other than 1 or 2 fails, including the default 0, for example a form that
        // fills the other fields but never picks a gender.
        if (clientGender != GENDER_MALE && clientGender != GENDER_FEMALE) {
            ToastUtil.show(CommonLibraryApplication.applicationContext,
                    R.string.entrust_toast_sex_error);
            valid = false;
        }
        return valid;
    }

    /**
     * True only when name, mobile and address are all blank and gender is 0. Avatar and school
     * fields are ignored, so a form with only a school chosen still counts as empty.
     */
    public boolean isEmpty() {
        return StringUtil.isBlank(name)
                && StringUtil.isBlank(mobile)
                && StringUtil.isBlank(address) && clientGender == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the Parcel layout for this class and every subclass; change it only
     * together with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(address);
        dest.writeInt(clientGender);
        dest.writeString(avatarUrl);
        dest.writeString(schoolName);
        dest.writeLong(schoolId);
        dest.writeList(schoolList);
    }
}
