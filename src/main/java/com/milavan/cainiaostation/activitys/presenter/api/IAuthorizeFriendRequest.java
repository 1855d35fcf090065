/*
 * Friend-authorization requests: fetch the list, remove a friend by system id, and add one by name
 * and mobile.
 */
package com.milavan.cainiaostation.activitys.presenter.api;

public interface IAuthorizeFriendRequest {

    void getAuthorizeFriendList();

    void delAuthorizeFriend(String friendSystemId);

    void addAuthorizeFriend(String friendUserName, String friendMobile);
}
