/*
 * Describes the create-order request used for both create endpoints. It carries the recipient
 * details, fee, remarks and message, station order code, gender as text, school id, package size,
 * a user id, an order type and a JSON string of extra goods. createProxyOrder builds one of these,
 * sets its API name, and copies every field from an EntrustOrderFillInfo.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.createorder;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationproxyCreateProxyOrderExtraRequest implements IMTOPDataObject {

	/**
	 * This is the default name, but createProxyOrder always overwrites it. Station orders go to
	 * createProxyOrder, and all others come back to this string.
	 */
	private String API_NAME = "mtop.milavan.station.stationproxy.createProxyOrderExtra";

	// API版本号
	private String VERSION = "1.0";

	private boolean NEED_ECODE = true;

	private boolean NEED_SESSION = true;

	private double fee = 0.0;

	private String additionalRemarks = null;

	/**
	 * This field is set only on the extra path. On the station path it stays 0.
	 */
	private long orderType = 0;

	private String address = null;

	private String name = null;

	/**
	 * Gender is held as text, and the caller fills it with String.valueOf of the form's gender
	 * value.
	 */
	private String clientGender = null;

	private String additionalMessage = null;

	/**
	 * Defaults to 0 when no user is chosen. The caller copies it from getAtUserId without a check.
	 */
	private long atUserId = 0;

	private String staOrderCode = null;

	private String mobile = null;

	/**
	 * The caller fills this from getExtraGoodsJson, so it holds JSON text, or null if none was
	 * given.
	 */
	private String extraGoods = null;

	/**
	 * schoolId and packageSize have no initializer, so Java starts them at 0 until they are set.
	 */
	private long schoolId;

	private int packageSize;

	public String getExtraGoods() {
		return extraGoods;
	}

	public void setExtraGoods(String extraGoods) {
		this.extraGoods = extraGoods;
	}

	public long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(long schoolId) {
		this.schoolId = schoolId;
	}

	public int getPackageSize() {
		return packageSize;
	}

	public void setPackageSize(int packageSize) {
		this.packageSize = packageSize;
	}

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

	public long getOrderType() {
		return this.orderType;
	}

	public void setOrderType(long orderType) {
		this.orderType = orderType;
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

	public String getClientGender() {
		return this.clientGender;
	}

	public void setClientGender(String clientGender) {
		this.clientGender = clientGender;
	}

	public String getAdditionalMessage() {
		return this.additionalMessage;
	}

	public void setAdditionalMessage(String additionalMessage) {
		this.additionalMessage = additionalMessage;
	}

	public long getAtUserId() {
		return this.atUserId;
	}

	public void setAtUserId(long atUserId) {
		this.atUserId = atUserId;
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
