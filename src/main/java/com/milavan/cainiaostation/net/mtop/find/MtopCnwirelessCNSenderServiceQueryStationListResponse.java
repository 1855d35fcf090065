/*
 * Response type for the station-list query in the find package; its data field holds the
 * ResponseData wrapper and is null until set.
 */
package com.milavan.cainiaostation.net.mtop.find;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNSenderServiceQueryStationListResponse extends BaseOutDo
{
	public MtopCnwirelessCNSenderServiceQueryStationListResponseData getData()
	{
		return  this.data;
	}
	public void setData(MtopCnwirelessCNSenderServiceQueryStationListResponseData  data)
	{
		this.data = data;
	}
	private MtopCnwirelessCNSenderServiceQueryStationListResponseData  data;
}
