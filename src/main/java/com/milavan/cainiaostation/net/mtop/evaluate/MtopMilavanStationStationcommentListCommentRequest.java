package com.milavan.cainiaostation.net.mtop.evaluate;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Request parameters for the station comment list call. The API name, version and flags are
 * instance fields, so a setter changes only this request object.
 */
public class MtopMilavanStationStationcommentListCommentRequest implements IMTOPDataObject
{
	private  String API_NAME = "mtop.milavan.station.stationcomment.listComment";

	private  String VERSION = "1.0";

	/**
	 * NEED_ECODE defaults to false here, while the stationproxy requests default it to true.
	 */
	private  boolean NEED_ECODE = false;

	private  boolean NEED_SESSION = true;

	public String getAPI_NAME() {
		return API_NAME;
	}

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
	
	/**
	 * Fields with no initializer start at Java defaults until set: stationId, pageIndex and
	 * pageSize at 0, and tag at null.
	 */
	private long stationId;
	
	/**
	 * @return the stationId
	 */
	public long getStationId() {
		return stationId;
	}

	/**
	 * @param stationId the stationId to set
	 */
	public void setStationId(long stationId) {
		this.stationId = stationId;
	}
	

	/**
	 * @return the tag
	 */
	public String getTag() {
		return tag;
	}

	/**
	 * @param tag the tag to set
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * @return the pageIndex
	 */
	public int getPageIndex() {
		return pageIndex;
	}

	/**
	 * @param pageIndex the pageIndex to set
	 */
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	/**
	 * @return the pageSize
	 */
	public int getPageSize() {
		return pageSize;
	}

	/**
	 * @param pageSize the pageSize to set
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	private String tag;
	
	private int pageIndex;
	
	private int pageSize;
}
