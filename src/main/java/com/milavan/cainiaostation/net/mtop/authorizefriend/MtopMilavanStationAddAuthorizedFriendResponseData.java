/*
 * Payload for the add-friend response that keeps the returned DTO in a field named model.
 */
package com.milavan.cainiaostation.net.mtop.authorizefriend;

import com.milavan.cainiaostation.net.domain.AuthorizeFriendAddFriendDTO;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationAddAuthorizedFriendResponseData implements IMTOPDataObject {

    /**
     * Null until setModel runs, so callers check it before reading the DTO.
     */
    private AuthorizeFriendAddFriendDTO model;

    public AuthorizeFriendAddFriendDTO getModel() {
        return model;
    }

    public void setModel(AuthorizeFriendAddFriendDTO model) {
        this.model = model;
    }
}
