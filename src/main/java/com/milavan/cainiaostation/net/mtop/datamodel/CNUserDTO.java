/*
 * User profile kept as public fields with no accessors; userLevel and userId are wrappers that
 * stay null when absent, and both Date fields may be null too.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import java.util.Date;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class CNUserDTO implements IMTOPDataObject
{
	public String	address;
	public Date	birthday;
	public String	city;
	public String	country;
	public String	countryCode;
	public String	email;
	public String	fullname;
	public Integer	userLevel;
	public String	gender;
	public Date	lastVisit;
	public String	mobilePhone;
	public String	nick;
	public String	phone;
	public String	province;
	public String	zip;
	public Long	userId;
}
