/*
 * Holds one station order as a Serializable bean: identifiers, arrival time, rack number, pickup
 * code, owning station, goods and a set of proxy-order fields. Every property goes through a plain
 * getter and setter with no checks, so values are kept exactly as set. The wrapper fields
 * (tradeId, status, proxyOrderStatus) can be null, while the primitive flags and proxyOrderOptions
 * start at false or 0.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import com.milavan.cainiaostation.net.domain.MBStationDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CNStationOrder implements Serializable
{

	private String stationOrderId;
	private String stationOrderCode;
	private Long   tradeId;
	private String mailNo;
	/**
	 * The getter returns this same Date object, so a caller that changes it also changes the
	 * order's arrival time.
	 */
	private Date   gmtArrived;
	/**
	 * 订单的状态的各种组合
	 */
	private Integer status;
	private String  rackNo;

	private String authCode;

	/**
	 * Starts as an empty MBStationDTO, so getStationDTO is non-null unless setStationDTO is given
	 * null.
	 */
	private MBStationDTO stationDTO = new MBStationDTO();

	/**
	 * Null until set; getGoods returns the stored list itself, not a copy.
	 */
	private List<MBLogisticGoodDTO> goods;

	private boolean isProxyOrder;

	private String cpCompanyName;

	private String cpCompanyPic;

	private boolean schoolStation;

	/**
	 * Nullable Integer, unlike proxyOrderOptions below, which is a primitive and reads 0 when
	 * never set.
	 */
	private Integer proxyOrderStatus;

	/**
	 * Accessed as isGroup() and setIsGroup(); isProxyOrder follows the same pattern.
	 */
	private boolean isGroup;

	private String proxyOrderCode;
	/**
	 * A plain int with no range check in its setter; any value is stored as given.
	 */
	private int proxyOrderOptions;

	/**
	 * 代取件标志
	 */
	private String tagPicUrl;

	public MBStationDTO getStationDTO()
	{
		return stationDTO;
	}

	public void setStationDTO(MBStationDTO stationDTO)
	{
		this.stationDTO = stationDTO;
	}

	public String getStationOrderId()
	{
		return stationOrderId;
	}

	public void setStationOrderId(String stationOrderId)
	{
		this.stationOrderId = stationOrderId;
	}

	public String getStationOrderCode()
	{
		return stationOrderCode;
	}

	public void setStationOrderCode(String stationOrderCode)
	{
		this.stationOrderCode = stationOrderCode;
	}

	public Long getTradeId()
	{
		return tradeId;
	}

	public void setTradeId(Long tradeId)
	{
		this.tradeId = tradeId;
	}

	public String getMailNo()
	{
		return mailNo;
	}

	public void setMailNo(String mailNo)
	{
		this.mailNo = mailNo;
	}

	public Date getGmtArrived()
	{
		return gmtArrived;
	}

	public void setGmtArrived(Date gmtArrived)
	{
		this.gmtArrived = gmtArrived;
	}

	public Integer getStatus()
	{
		return status;
	}

	public void setStatus(Integer status)
	{
		this.status = status;
	}

	public String getRackNo()
	{
		return rackNo;
	}

	public void setRackNo(String rackNo)
	{
		this.rackNo = rackNo;
	}

	public String getAuthCode()
	{
		return authCode;
	}

	public void setAuthCode(String authCode)
	{
		this.authCode = authCode;
	}

	public List<MBLogisticGoodDTO> getGoods()
	{
		return goods;
	}

	public void setGoods(List<MBLogisticGoodDTO> goods)
	{
		this.goods = goods;
	}

	public String getCpCompanyName()
	{
		return cpCompanyName;
	}

	public void setCpCompanyName(String cpCompanyName)
	{
		this.cpCompanyName = cpCompanyName;
	}

	public String getCpCompanyPic()
	{
		return cpCompanyPic;
	}

	public void setCpCompanyPic(String cpCompanyPic)
	{
		this.cpCompanyPic = cpCompanyPic;
	}

	public boolean isSchoolStation()
	{
		return schoolStation;
	}

	public void setSchoolStation(boolean schoolStation)
	{
		this.schoolStation = schoolStation;
	}

	public Integer getProxyOrderStatus()
	{
		return proxyOrderStatus;
	}

	public void setProxyOrderStatus(Integer proxyOrderStatus)
	{
		this.proxyOrderStatus = proxyOrderStatus;
	}

	public boolean isGroup() {
		return isGroup;
	}

	public void setIsGroup(boolean isGroup) {
		this.isGroup = isGroup;
	}

	public String getProxyOrderCode() {
		return proxyOrderCode;
	}

	public void setProxyOrderCode(String proxyOrderCode) {
		this.proxyOrderCode = proxyOrderCode;
	}

	public boolean isProxyOrder()
	{
		return isProxyOrder;
	}

	public void setIsProxyOrder(boolean isProxyOrder)
	{
		this.isProxyOrder = isProxyOrder;
	}

	public int getProxyOrderOptions(){
		return proxyOrderOptions;
	}

	public void setProxyOrderOptions(int proxyOrderOptions){
		this.proxyOrderOptions=proxyOrderOptions;
	}


	public String getTagPicUrl() {
		return tagPicUrl;
	}

	public void setTagPicUrl(String tagPicUrl) {
		this.tagPicUrl = tagPicUrl;
	}
}
