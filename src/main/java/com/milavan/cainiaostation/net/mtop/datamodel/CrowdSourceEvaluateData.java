/*
 * Collects a proxy-order evaluation as typed values: station id, the chosen evaluation type index
 * and a list of integer indexes, plus the order code.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import java.util.List;

public class CrowdSourceEvaluateData
{
	//以下键值集合是给mtop提交的参数
	private Long stationId;
	// 代取件评价的 类型下标
	private int selectedEvaluateTypeIndex;
	// 代取件评价的 评价下标的字符串集合
	private List<Integer> pingjiaIndexs;
	//代取件的 proxyCode
	private String proxyOrderCode;

	public CrowdSourceEvaluateData()
	{

	}

	public Long getStationId() {
		return stationId;
	}

	public void setStationId(Long stationId) {
		this.stationId = stationId;
	}

	public int getSelectedEvaluateTypeIndex() {
		return selectedEvaluateTypeIndex;
	}

	public void setSelectedEvaluateTypeIndex(int selectedEvaluateTypeIndex) {
		this.selectedEvaluateTypeIndex = selectedEvaluateTypeIndex;
	}

	/**
	 * Returns the stored list of Integer indexes itself, not a copy, and null until
	 * setPingjiaIndexs is called.
	 */
	public List<Integer> getPingjiaIndexs() {
		return pingjiaIndexs;
	}

	public void setPingjiaIndexs(List<Integer> pingjiaIndexs) {
		this.pingjiaIndexs = pingjiaIndexs;
	}

	public String getProxyOrderCode() {
		return proxyOrderCode;
	}

	public void setProxyOrderCode(String proxyOrderCode) {
		this.proxyOrderCode = proxyOrderCode;
	}
}
