/*
 * Payload for the delete-friend response that keeps the returned DTO in a field named model.
 */
package com.milavan.cainiaostation.net.mtop.authorizefriend;

import com.milavan.cainiaostation.net.domain.AuthorizeFriendDelFriendDTO;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationDelAuthorizedFriendResponseData implements IMTOPDataObject {

    /**
     * Null until setModel runs, so callers check it before reading the DTO.
     */
    private AuthorizeFriendDelFriendDTO model;

    public AuthorizeFriendDelFriendDTO getModel() {
        return model;
    }

    public void setModel(AuthorizeFriendDelFriendDTO model) {
        this.model = model;
    }
}
