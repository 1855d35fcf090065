/*
 * Holds the API name, version, two flags and the query values for one main page data call, as a
 * bean with a get and set pair per field. It has no logic and no shared state, and each value a
 * caller skips keeps the default set at its field.
 */
package com.milavan.cainiaostation.net.mtop.station;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationmainGetMainPageDataRequest implements IMTOPDataObject {
	/**
	 * The API name and version are instance fields with setters, so one request object can be
	 * pointed at another name or version without touching other instances.
	 */
	private String API_NAME = "mtop.milavan.station.stationmain.getMainPageData";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = true;
	/**
	 * withCollect, showActivity, withSend and withSchoolCollect all start false, so each stays off
	 * unless the caller sets it to true.
	 */
	private boolean withCollect = false;
	private String areaCode = null;
	private boolean showActivity = false;
	/**
	 * Paging and radius values start at 0, and the setters take any long, negative included, with
	 * no range check.
	 */
	private long pageSize = 0L;
	private boolean withSend = false;
	private long radius = 0L;
	/**
	 * 0.0 is also a real coordinate, so an unset position can't be told apart from one set to 0,0.
	 */
	private double longitude = 0;
	private double latitude = 0;
	private long pageIndex = 0L;
	private boolean withSchoolCollect = false;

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

	public boolean isWithCollect() {
		return this.withCollect;
	}

	public void setWithCollect(boolean withCollect) {
		this.withCollect = withCollect;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public boolean isShowActivity() {
		return this.showActivity;
	}

	public void setShowActivity(boolean showActivity) {
		this.showActivity = showActivity;
	}

	public long getPageSize() {
		return this.pageSize;
	}

	public void setPageSize(long pageSize) {
		this.pageSize = pageSize;
	}

	public boolean isWithSend() {
		return this.withSend;
	}

	public void setWithSend(boolean withSend) {
		this.withSend = withSend;
	}

	public long getRadius() {
		return this.radius;
	}

	public void setRadius(long radius) {
		this.radius = radius;
	}

	public double getLongitude() {
		return this.longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public long getPageIndex() {
		return this.pageIndex;
	}

	public void setPageIndex(long pageIndex) {
		this.pageIndex = pageIndex;
	}

	public boolean isWithSchoolCollect() {
		return this.withSchoolCollect;
	}

	public void setWithSchoolCollect(boolean withSchoolCollect) {
		this.withSchoolCollect = withSchoolCollect;
	}
}
