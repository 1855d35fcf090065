/*
 * Payload of the barcode URL response: a single QrCodeDTO in model, or null if the reply had none.
 */
package com.milavan.cainiaostation.net.mtop.barcode;

import com.milavan.cainiaostation.net.domain.QrCodeDTO;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationuserGetUserBarCodeUrlResponseData implements IMTOPDataObject{

	private QrCodeDTO model;

	public QrCodeDTO getModel() {
		return model;
	}

	public void setModel(QrCodeDTO model) {
		this.model = model;   
	}
}
