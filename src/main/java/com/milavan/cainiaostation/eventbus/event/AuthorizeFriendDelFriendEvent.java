/*
 * Event that wraps one AuthorizeFriendDelFriendDTO. The same reference is stored and returned
 * without a copy, so a null passes straight through and changes to the DTO are seen by every
 * holder.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.AuthorizeFriendDelFriendDTO;

public class AuthorizeFriendDelFriendEvent {
    private AuthorizeFriendDelFriendDTO authorizeFriendDelFriendDTO;
    public AuthorizeFriendDelFriendEvent(AuthorizeFriendDelFriendDTO authorizeFriendDelFriendDTO){
        this.authorizeFriendDelFriendDTO = authorizeFriendDelFriendDTO;
    }

    public AuthorizeFriendDelFriendDTO getAuthorizeFriendDelFriendDTO() {
        return authorizeFriendDelFriendDTO;
    }
}
