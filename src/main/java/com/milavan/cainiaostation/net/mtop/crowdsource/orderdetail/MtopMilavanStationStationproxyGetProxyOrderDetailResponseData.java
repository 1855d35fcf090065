/*
 * Detail payload with one ProxyOrdexDTO model. onEvent attaches this object to
 * EntrustOrderDetailEvent when it is non-null, even if its model is null.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.orderdetail;

import com.milavan.cainiaostation.net.domain.ProxyOrdexDTO;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationStationproxyGetProxyOrderDetailResponseData implements IMTOPDataObject {

    private ProxyOrdexDTO model;

    public ProxyOrdexDTO getModel() {
        return model;
    }

    public void setModel(ProxyOrdexDTO model) {
        this.model = model;
    }
}
