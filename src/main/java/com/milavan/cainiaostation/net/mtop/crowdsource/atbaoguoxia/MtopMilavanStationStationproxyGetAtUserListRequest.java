/*
 * Describes a paged request for the station proxy at-user list. It carries the API name, version,
 * ecode and session flags, and the page size and page index to send.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.atbaoguoxia;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationproxyGetAtUserListRequest implements IMTOPDataObject {

	private String API_NAME = "mtop.milavan.station.stationproxy.getAtUserList";

	// API版本号
	private String VERSION = "1.0";

	private boolean NEED_ECODE = true;

	private boolean NEED_SESSION = true;

	/**
	 * Nothing here checks the range of pageSize or pageIndex. Both start at 0 and are sent exactly
	 * as set, so a caller that wants a real page must set both.
	 */
	private long pageSize = 0;

	private long pageIndex = 0;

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

	public long getPageSize() {
		return this.pageSize;
	}

	public void setPageSize(long pageSize) {
		this.pageSize = pageSize;
	}

	public long getPageIndex() {
		return this.pageIndex;
	}

	public void setPageIndex(long pageIndex) {
		this.pageIndex = pageIndex;
	}

}
