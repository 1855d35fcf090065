/*
 * Payload of the comment-info response: a single EvaluateOrderDetailDTO model, returned by
 * getModel exactly as stored and null until setModel runs.
 */
package com.milavan.cainiaostation.net.mtop.evaluate;

import com.milavan.cainiaostation.net.domain.EvaluateOrderDetailDTO;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationproxyGetProxyOrderCommentInfoResponseData implements IMTOPDataObject
{
	public EvaluateOrderDetailDTO getModel()
	{
		return  this.model;
	}
	public void setModel(EvaluateOrderDetailDTO  model)
	{
		this.model = model;
	}
	private EvaluateOrderDetailDTO  model;
}
