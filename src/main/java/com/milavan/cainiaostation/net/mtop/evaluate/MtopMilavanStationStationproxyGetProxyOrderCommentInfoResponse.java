/*
 * Response type for the comment-info call; its data field holds a ResponseData wrapper rather than
 * an STResultModel, and stays null until setData is called.
 */
package com.milavan.cainiaostation.net.mtop.evaluate;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationproxyGetProxyOrderCommentInfoResponse extends BaseOutDo
{
	public MtopMilavanStationStationproxyGetProxyOrderCommentInfoResponseData getData()
	{
		return  this.data;
	}
	public void setData(MtopMilavanStationStationproxyGetProxyOrderCommentInfoResponseData  data)
	{
		this.data = data;
	}
	private MtopMilavanStationStationproxyGetProxyOrderCommentInfoResponseData  data;
}
