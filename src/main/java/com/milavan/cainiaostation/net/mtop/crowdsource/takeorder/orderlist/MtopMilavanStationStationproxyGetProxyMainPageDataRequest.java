/*
 * Holds the parameters of one MTOP data request: an API name, a protocol version, flags for ECODE
 * auth and session, and the paging and sorting values for an order list. Each new object starts
 * with the same API name and version, both flags set to true, and all paging values at zero.
 * Callers change any of these through the plain getters and setters.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationproxyGetProxyMainPageDataRequest implements IMTOPDataObject {

	/** 接口名 */
	private String API_NAME = "mtop.milavan.station.stationproxy.getProxyMainPageData";
	/** 协议版本 */
	private String VERSION = "1.0";
	/** 是否需要ECODE鉴权 */
	private boolean NEED_ECODE = true;
	/** 是否需要Session */
	private boolean NEED_SESSION = true;

	/** 每页数量 */
	private long pageSize = 0;
	/** 订单类型、排序、页码 */
	private int orderType = 0;
	private int orderBy = 0;
	/**
	 * No setter checks its input, so zero or negative values of pageIndex, pageSize, orderType or
	 * orderBy are stored as given.
	 */
	private int pageIndex = 0;

	public String getAPI_NAME() {
		return API_NAME;
	}
	/**
	 * API_NAME and VERSION are mutable instance fields, not constants, so this setter changes the
	 * name for this one object only.
	 */
	public void setAPI_NAME(String API_NAME) {
		this.API_NAME = API_NAME;
	}
	public String getVERSION() {
		return VERSION;
	}
	public void setVERSION(String VERSION) {
		this.VERSION = VERSION;
	}
	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}
	public void setNEED_ECODE(boolean NEED_ECODE) {
		this.NEED_ECODE = NEED_ECODE;
	}
	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}
	public void setNEED_SESSION(boolean NEED_SESSION) {
		this.NEED_SESSION = NEED_SESSION;
	}
	public long getPageSize() {
		return pageSize;
	}
	/**
	 * pageSize is a long while the other paging fields are int.
	 */
	public void setPageSize(long pageSize) {
		this.pageSize = pageSize;
	}
	public int getOrderType() {
		return orderType;
	}
	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
	public int getOrderBy() {
		return orderBy;
	}
	public void setOrderBy(int orderBy) {
		this.orderBy = orderBy;
	}
	public int getPageIndex() {
		return pageIndex;
	}
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
}
