/*
 * Shows the user's barcode from a QrCodeDTO, or reports that its request failed.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.QrCodeDTO;

public interface IShowBarcodeView {

    public void showMyBarcodeView(QrCodeDTO qrCodeDTO);

    public void showBarcodeRequestError();

}
