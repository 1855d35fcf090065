/*
 * Request parameters for saving a comment: besides the API name, version 2.0 and two flags that
 * are both true, it carries an order code, a station id, a score, free text and a list of tag ids.
 * Each value field starts unset, null for the strings and the list and 0 for the two longs.
 */
package com.milavan.cainiaostation.net.mtop.evaluate;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationproxySaveCommentRequest implements IMTOPDataObject
{
	private  String API_NAME = "mtop.milavan.station.stationproxy.saveComment";

	private  String VERSION = "2.0";

	private  boolean NEED_ECODE = true;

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
	
	public String getProxyOrderCode()
	{
		return proxyOrderCode;
	}
	public void setProxyOrderCode(String  proxyOrderCode)
	{
		this.proxyOrderCode = proxyOrderCode;
	}
	private String  proxyOrderCode = null;
	
	public long getScore()
	{
		return score;
	}
	public void setScore(long score)
	{
		this.score = score;
	}
	/**
	 * The setter applies no range check, so any long, including the default 0, is kept exactly as
	 * given.
	 */
	private long score = 0;
	
	public long getStationId()
	{
		return stationId;
	}
	public void setStationId(long stationId)
	{
		this.stationId = stationId;
	}
	private long stationId = 0;
	
	public String getEvalText()
	{
		return evalText;
	}
	public void setEvalText(String evalText)
	{
		this.evalText = evalText;
	}
	private String  evalText = null;

	
	public List<String> getTagIds() {
		return tagIds;
	}
	/**
	 * The list is stored by reference, so later changes the caller makes to it also show up in
	 * this request.
	 */
	public void setTagIds(List<String> tagIds) {
		this.tagIds = tagIds;
	}

	private List<String>  tagIds = null;
}
