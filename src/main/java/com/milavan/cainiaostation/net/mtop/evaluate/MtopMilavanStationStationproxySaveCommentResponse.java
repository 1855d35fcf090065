/*
 * Response type for saveComment; getData returns the ResponseData wrapper that holds the boolean
 * result, or null if setData was never called.
 */
package com.milavan.cainiaostation.net.mtop.evaluate;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationproxySaveCommentResponse extends BaseOutDo
{
	public MtopMilavanStationStationproxySaveCommentResponseData getData()
	{
		return  this.data;
	}
	public void setData(MtopMilavanStationStationproxySaveCommentResponseData  data)
	{
		this.data = data;
	}
	private MtopMilavanStationStationproxySaveCommentResponseData  data;
}
