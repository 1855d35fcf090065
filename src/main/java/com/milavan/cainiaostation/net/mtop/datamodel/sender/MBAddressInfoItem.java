/*
 * One address on a send order, for the receiver or the sender: name, mobile and landline phone,
 * province, city, area and street address, all strings, plus an isEmpty check that treats the item
 * as blank only when every field is blank.
 */
package com.milavan.cainiaostation.net.mtop.datamodel.sender;

import java.io.Serializable;

/**
 * 寄件单上的收件人或寄件人地址.
 */
public class MBAddressInfoItem implements Serializable {

    private String name;
    private String mobilePhone;
    private String telePhone;
    private String provName;
    private String cityName;
    private String areaName;
    private String address;

    /**
     * True when the item holds neither a name, a phone nor an address.
     */
    public boolean isEmpty() {
        // All seven fields must be blank; one non-blank field, such as a mobile phone alone, makes
        // the item non-empty.
        return isBlank(name) && isBlank(mobilePhone) && isBlank(telePhone) && isBlank(provName)
                && isBlank(cityName) && isBlank(areaName) && isBlank(address);
    }

    /**
     * Null, empty and whitespace-only strings all count as blank: "   ".trim() has length 0, so it
     * returns true.
     */
    private static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
