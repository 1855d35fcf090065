/*
 * Adds the orders list, null unless set, to the inherited paging counters.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class CNStationOrderRes extends CNCommonPageRes implements IMTOPDataObject
{
	public List<CNStationOrder>	orders;
}
