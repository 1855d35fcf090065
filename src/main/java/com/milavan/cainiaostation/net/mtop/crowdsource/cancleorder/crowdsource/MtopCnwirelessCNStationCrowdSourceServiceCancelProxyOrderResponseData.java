/*
 * Plain result object for a proxy-order cancel, with three public fields and no accessors.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.cancleorder.crowdsource;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponseData implements IMTOPDataObject {

	/**
	 * This value is false unless the reply sets it to true.
	 */
	public boolean cancelSuccess;

	public boolean isPicked;

	public int status;

}
