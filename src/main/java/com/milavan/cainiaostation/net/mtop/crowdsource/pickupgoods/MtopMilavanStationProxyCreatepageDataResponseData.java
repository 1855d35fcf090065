/*
 * Response body for the create-page call, wrapping one CreatepageDataDTO in model. model stays
 * null unless setModel has been called.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.pickupgoods;

import com.milavan.cainiaostation.net.domain.CreatepageDataDTO;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationProxyCreatepageDataResponseData implements
        IMTOPDataObject {
    private CreatepageDataDTO model;

    public CreatepageDataDTO getModel() {
        return model;
    }

    public void setModel(CreatepageDataDTO model) {
        this.model = model;
    }
}
