/*
 * Callbacks a view implements to get the results of authorized-friend requests: the fetched friend
 * list, the outcome of adding or deleting a friend, and a BaseErrorEvent when a request fails.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.net.domain.AuthorizeFriendAddFriendDTO;
import com.milavan.cainiaostation.net.domain.AuthorizeFriendDelFriendDTO;
import com.milavan.cainiaostation.net.domain.AuthorizeFriendGetListDTO;

import java.util.List;

public interface IAuthorizeFriendView {

    void getAuthorizedFriendView(List<AuthorizeFriendGetListDTO> mbServiceProviders);

    void addAuthorizeFriendView(AuthorizeFriendAddFriendDTO mbServiceProviders);

    void delAuthorizeFriendView(AuthorizeFriendDelFriendDTO mbServiceProviders);

    void requestError(BaseErrorEvent error);
}
