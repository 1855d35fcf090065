/*
 * Carries one QrCodeDTO to event subscribers, and the setter lets the held value be replaced after
 * construction.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.QrCodeDTO;

public class GetBarcodeEvent {
    private QrCodeDTO qrCodeDTO;

    public GetBarcodeEvent(QrCodeDTO qrCodeDTO) {
        this.qrCodeDTO = qrCodeDTO;
    }

    public QrCodeDTO getQrCodeDTO() {
        return qrCodeDTO;
    }

    public void setQrCodeDTO(QrCodeDTO qrCodeDTO) {
        this.qrCodeDTO = qrCodeDTO;
    }
}
