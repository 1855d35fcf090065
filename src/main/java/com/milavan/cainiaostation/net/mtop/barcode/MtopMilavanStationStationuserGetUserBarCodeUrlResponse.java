/*
 * Response wrapper for the barcode URL call; data holds a ResponseData object whose model field
 * carries the QrCodeDTO result.
 */
package com.milavan.cainiaostation.net.mtop.barcode;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationStationuserGetUserBarCodeUrlResponse extends BaseOutDo {

	private MtopMilavanStationStationuserGetUserBarCodeUrlResponseData data;

	public MtopMilavanStationStationuserGetUserBarCodeUrlResponseData getData() {
		return data;
	}

	public void setData(MtopMilavanStationStationuserGetUserBarCodeUrlResponseData data) {
		this.data = data;   
	}
}
