/*
 * Event that wraps a list of AuthorizeFriendGetListDTO. The same list reference is stored and
 * returned without a copy, so a null or empty list passes straight through and later edits are
 * shared.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.AuthorizeFriendGetListDTO;

import java.util.List;

public class AuthorizeFriendGetListEvent{
    private List<AuthorizeFriendGetListDTO> authorizeFriendGetListDTO;
    public AuthorizeFriendGetListEvent(List<AuthorizeFriendGetListDTO> authorizeFriendGetListDTO){
        this.authorizeFriendGetListDTO = authorizeFriendGetListDTO;
    }

    public List<AuthorizeFriendGetListDTO> getAuthorizeFriendGetListDTO() {
        return authorizeFriendGetListDTO;
    }
}
