/*
 * Contact details as five public String fields, with no checks or defaults.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ContactDTO implements IMTOPDataObject
{
	public String areaCode;
	public String name;
	public String mobile;
	public String phone;
	public String address;
}
