/*
 * Describes a request to the createProxyOrder endpoint. It carries the fee, remarks, address,
 * name, gender, station order code and mobile number, along with the API name, version and the
 * ecode and session flags. createProxyOrder in CrowdSourceCreateOrderMtopBusiness does not use
 * this class. It sends the extra request class, with its API name switched, for both endpoints.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.createorder;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNStationCrowdSourceServiceCreateProxyOrderRequest implements IMTOPDataObject {

	/**
	 * This is the same endpoint string that createProxyOrder sets for station orders, so both
	 * request classes can target it.
	 */
	private String API_NAME = "mtop.milavan.station.stationproxy.createProxyOrder";

	// API版本号
	private String VERSION = "1.0";

	private boolean NEED_ECODE = true;

	private boolean NEED_SESSION = true;

	/**
	 * The fee is a double that defaults to 0.0. Nothing here checks for negative values or rounds
	 * them.
	 */
	private double fee = 0.0;

	private String additionalRemarks = null;

	private String address = null;

	private String name = null;

	/**
	 * Gender is a long here that defaults to 0. The extra request holds it as a String instead.
	 */
	private long clientGender = 0;

	/**
	 * Null until set. Like the other String fields, it is sent as null if no value is given.
	 */
	private String staOrderCode = null;

	private String mobile = null;

	public String getAPI_NAME() {
		return this.API_NAME;
	}

	public void setAPI_NAME(String API_NAME) {
		this.API_NAME = API_NAME;
	}

	public String getVERSION() {
		return this.VERSION;
	}

	public void setVERSION(String VERSION) {
		this.VERSION = VERSION;
	}

	public boolean isNEED_ECODE() {
		return this.NEED_ECODE;
	}

	public void setNEED_ECODE(boolean NEED_ECODE) {
		this.NEED_ECODE = NEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		return this.NEED_SESSION;
	}

	public void setNEED_SESSION(boolean NEED_SESSION) {
		this.NEED_SESSION = NEED_SESSION;
	}

	public double getFee() {
		return this.fee;
	}

	public void setFee(double fee) {
		this.fee = fee;
	}

	public String getAdditionalRemarks() {
		return this.additionalRemarks;
	}

	public void setAdditionalRemarks(String additionalRemarks) {
		this.additionalRemarks = additionalRemarks;
	}

	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getClientGender() {
		return this.clientGender;
	}

	public void setClientGender(long clientGender) {
		this.clientGender = clientGender;
	}

	public String getStaOrderCode() {
		return this.staOrderCode;
	}

	public void setStaOrderCode(String staOrderCode) {
		this.staOrderCode = staOrderCode;
	}

	public String getMobile() {
		return this.mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

}
