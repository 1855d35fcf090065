/*
 * Payload for the friend list response that holds the returned entries as a list named model.
 */
package com.milavan.cainiaostation.net.mtop.authorizefriend;

import com.milavan.cainiaostation.net.domain.AuthorizeFriendGetListDTO;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationGetAuthorizedFriendListResponseData implements IMTOPDataObject {

    private List<AuthorizeFriendGetListDTO> model;

    /**
     * @return the model
     */
    public List<AuthorizeFriendGetListDTO> getModel() {
        // Returns the stored list itself, not a copy, so changes made by the caller show up here;
        // it is null until setModel runs.
        return model;
    }

    /**
     * @param model
     *            the model to set
     */
    public void setModel(List<AuthorizeFriendGetListDTO> model) {
        this.model = model;
    }
}
