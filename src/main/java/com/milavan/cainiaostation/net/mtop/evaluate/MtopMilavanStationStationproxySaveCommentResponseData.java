/*
 * Payload of the saveComment response: one boolean model, false until setModel changes it.
 */
package com.milavan.cainiaostation.net.mtop.evaluate;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationproxySaveCommentResponseData implements IMTOPDataObject
{
	public boolean isModel()
	{
		return  this.model;
	}
	public void setModel(boolean  model)
	{
		this.model = model;
	}
	private boolean  model;
}
