/*
 * Carries the same station id and proxy order code as CrowdSourceEvaluateData, but holds the score
 * and tags as Strings and adds the isFromEntrust flag.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

public class CrowdSourceEvaluateMtopData
{
	//以下键值集合是给mtop提交的参数
	private Long stationId;
	// 代取件评价的 类型下标
	private String pingjiaScore;
	// 代取件评价的 评价下标的字符串
	private String pingjiaTags;
	//代取件的 proxyCode
	private String proxyOrderCode;
	// 代送件还是代取件
	private boolean isFromEntrust;

	public CrowdSourceEvaluateMtopData()
	{

	}

	public Long getStationId() {
		return stationId;
	}

	public void setStationId(Long stationId) {
		this.stationId = stationId;
	}


	/**
	 * The score is a String here, where CrowdSourceEvaluateData keeps an int type index; neither
	 * class converts between the two.
	 */
	public String getPingjiaScore() {
		return pingjiaScore;
	}

	public void setPingjiaScore(String pingjiaScore) {
		this.pingjiaScore = pingjiaScore;
	}

	public String getPingjiaTags() {
		return pingjiaTags;
	}

	public void setPingjiaTags(String pingjiaTags) {
		this.pingjiaTags = pingjiaTags;
	}

	public String getProxyOrderCode() {
		return proxyOrderCode;
	}

	public void setProxyOrderCode(String proxyOrderCode) {
		this.proxyOrderCode = proxyOrderCode;
	}

	/**
	 * Primitive boolean, so it reads false unless setIsFromEntrust(true) is called.
	 */
	public boolean isFromEntrust() {
		return isFromEntrust;
	}

	public void setIsFromEntrust(boolean isFromEntrust) {
		this.isFromEntrust = isFromEntrust;
	}
}
