/*
 * Carries the parameters for one page of the station order query: the API name and version, two
 * flags, and the order type, page size, station ID and page index. Each value sits in a private
 * field with a matching getter and setter. Nothing is checked, so zero, negative or out-of-range
 * values pass through exactly as set.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.station;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationorderQueryStationOrdersRequest implements IMTOPDataObject {
	// 接口API名称
	private String API_NAME = "mtop.milavan.station.stationorder.queryStationOrders";
	// 版本号
	private String VERSION = "2.0";
	// 需要授权
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;

	// 订单类型
	private long orderType = 0L;
	// 每页数据条数
	private long pageSize = 0L;
	// 站点ID
	private long stationId = 0L;
	// 页码
	private long pageIndex = 0L;

	public String getAPI_NAME() {
		return API_NAME;
	}

	public void setAPI_NAME(String AV) {
		this.API_NAME = AV;
	}

	public String getVERSION() {
		return VERSION;
	}

	public void setVERSION(String aV) {
		this.VERSION = aV;
	}

	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}

	public void setNEED_ECODE(boolean nEED_ECODE) {
		NEED_ECODE = nEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}

	public void setNEED_SESSION(boolean nEED_SESSION) {
		NEED_SESSION = nEED_SESSION;
	}

	public long getOrderType() {
		return this.orderType;
	}

	public void setOrderType(long orderType) {
		this.orderType = orderType;
	}

	public long getPageSize() {
		return this.pageSize;
	}

	public void setPageSize(long pageSize) {
		this.pageSize = pageSize;
	}

	public long getStationId() {
		return this.stationId;
	}

	public void setStationId(long stationId) {
		this.stationId = stationId;
	}

	public long getPageIndex() {
		return this.pageIndex;
	}

	public void setPageIndex(long pageIndex) {
		this.pageIndex = pageIndex;
	}

}
