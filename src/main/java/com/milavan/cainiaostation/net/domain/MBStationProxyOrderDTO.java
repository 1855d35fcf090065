/*
 * Carries one proxy-order record as an MTOP data object whose public fields are set and read
 * directly, with no accessors.
 */
package com.milavan.cainiaostation.net.domain;

import java.util.Date;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MBStationProxyOrderDTO implements IMTOPDataObject {
    public String proxyOrderCode;
    public String name;
    public String address;
    public String logisticsCompany;
    public int clientGender;
    public MBProxyUserDTO clientUser;
    public String createTime;
    /**
     * Starts as an empty string instead of null, so it can be shown or appended to without a check
     * unless a caller assigns null.
     */
    public String additionalMessage = "";
    public int status;
    public String statusDesc;
    public int options;
    public int packageSize;
    public int orderType;
    public double fee;
    public String staOrderCode;
    public String additionalRemarks;
    public int discount;
    public Date gmtAssign;
    public long stationId;
    public boolean self = false;
    public boolean intrust = false;
    public int goodsFee;
}
