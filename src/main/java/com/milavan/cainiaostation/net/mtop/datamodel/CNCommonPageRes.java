/*
 * Paging counters shared by page responses; they are primitive ints, so any not set stay 0.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class CNCommonPageRes implements IMTOPDataObject
{
	public int currentPage;
	public int pageSize;
	public int totalPage;
	public int totalSize;
}
