/*
 * Event that wraps one AuthorizeFriendAddFriendDTO. The same reference is stored and returned
 * without a copy, so a null passes straight through and changes to the DTO are seen by every
 * holder.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.AuthorizeFriendAddFriendDTO;

public class AuthorizeFriendAddFriendEvent {
    private AuthorizeFriendAddFriendDTO authorizeFriendAddFriendDTO;
    public AuthorizeFriendAddFriendEvent(AuthorizeFriendAddFriendDTO authorizeFriendAddFriendDTO){
        this.authorizeFriendAddFriendDTO = authorizeFriendAddFriendDTO;
    }

    public AuthorizeFriendAddFriendDTO getAuthorizeFriendAddFriendDTO() {
        return authorizeFriendAddFriendDTO;
    }
}
