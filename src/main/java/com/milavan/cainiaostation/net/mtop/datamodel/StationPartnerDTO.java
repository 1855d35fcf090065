/*
 * Partner record kept as public fields with no accessors. The Integer and Long fields, such as
 * channel, isDeleted, level, status, systemType and partnerId, are null when absent, so callers
 * unboxing them must check for null first.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import java.util.Date;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class StationPartnerDTO implements IMTOPDataObject
{
	public String	bdEmail;
	public String	bdUserNick;
	public Integer	channel;
	public String	complaintPhone;
	public String	contactName;
	public String	contactPhone;
	public String	feature;
	public String	fullName;
	public String	gatewayUrl;
	public Date gmtCreate;
	public Date	gmtModified;
	public Integer	isDeleted;
	public Integer	level;
	public Long	lgCompanyId;
	public String notice;
	public String	partnerCode;
	public String	partnerDesc;
	public String	partnerEmail;
	public String	partnerIcon;
	public Long partnerId;
	public String partnerName;
	public String	partnerUrl;
	public String	servicePhone;
	public String serviceWangwangId;
	public Integer	status;
	public Integer systemType;

}
