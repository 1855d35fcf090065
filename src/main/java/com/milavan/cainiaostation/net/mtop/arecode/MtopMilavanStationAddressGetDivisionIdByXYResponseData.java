/*
 * Response data whose model is a single string, read and set through its getter and setter.
 */
package com.milavan.cainiaostation.net.mtop.arecode;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationAddressGetDivisionIdByXYResponseData implements IMTOPDataObject {

    private String model;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
