/*
 * Response data whose model is a primitive int, so it reads as 0 when never set.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.pickupgoods;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationProxyExtradiscountGetResponseData implements IMTOPDataObject {

    private int model;

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }
}
