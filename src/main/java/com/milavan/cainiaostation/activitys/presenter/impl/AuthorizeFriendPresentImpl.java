/*
 * Presenter for the authorized-friends screen. The three request methods pass straight to
 * AuthorizeFriendBusiness, and the results come back as event objects. The onEvent overloads
 * unpack each DTO and hand it to the view. The view lives in a static field shared by every
 * instance, and getInstance keeps one shared presenter. A view must be attached, through the
 * constructor or setView, whenever an event arrives, because the handlers call it without
 * checking.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.presenter.api.IAuthorizeFriendRequest;
import com.milavan.cainiaostation.activitys.view.IAuthorizeFriendView;
import com.milavan.cainiaostation.eventbus.event.AuthorizeFriendAddFriendEvent;
import com.milavan.cainiaostation.eventbus.event.AuthorizeFriendDelFriendEvent;
import com.milavan.cainiaostation.eventbus.event.AuthorizeFriendGetListEvent;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.net.domain.AuthorizeFriendAddFriendDTO;
import com.milavan.cainiaostation.net.domain.AuthorizeFriendDelFriendDTO;
import com.milavan.cainiaostation.net.domain.AuthorizeFriendGetListDTO;
import com.milavan.cainiaostation.net.request.AuthorizeFriendBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;

import java.util.List;

public class AuthorizeFriendPresentImpl extends BaseImpl implements IAuthorizeFriendRequest {

    private Context context;

    private AuthorizeFriendBusiness business;

    /**
     * Static, so setView or any constructor call replaces the view for all instances, and
     * destoryView clears it for all.
     */
    private static IAuthorizeFriendView view;

    private static AuthorizeFriendPresentImpl authorizeFriendPresentImpl;

    public static synchronized AuthorizeFriendPresentImpl getInstance(Context context, IAuthorizeFriendView authorizeFriendView) {

        // Context and view are used only on the first call; later calls get the existing presenter
        // and need setView to switch views.
        if (authorizeFriendPresentImpl == null) {

            authorizeFriendPresentImpl = new AuthorizeFriendPresentImpl(context, authorizeFriendView);
        }
        return authorizeFriendPresentImpl;
    }

    public void setView(IAuthorizeFriendView authorizeFriendbView) {

        this.view = authorizeFriendbView;
    }

    public AuthorizeFriendPresentImpl(Context context, IAuthorizeFriendView authorizeFriendView) {
        this.context = context;
        this.view = authorizeFriendView;
        // The business object performs the requests; its replies are not returned here but arrive
        // later as events.
        business = new AuthorizeFriendBusiness(context);
    }

    @Override
    public void getAuthorizeFriendList() {
        business.getAuthorizedFriendList();

    }

    @Override
    public void delAuthorizeFriend(String friendSystemId) {
        business.delAuthorizedFriend(friendSystemId);
    }

    @Override
    public void addAuthorizeFriend(String friendUserName, String friendMobile) {
        business.addAuthorizedFriend(friendUserName,friendMobile);
    }


    @Override
    protected void responseType() {

    }

    @Override
    public void destoryView() {
        super.destoryView();
        // After this, events reaching the handlers below need a fresh setView first.
        this.view = null;
    }

    @Override
    public AuthorizeFriendBusiness getBusiness() {
        return business;
    }


    public  void onEvent(AuthorizeFriendGetListEvent event) {

        if (event != null) {

            List<AuthorizeFriendGetListDTO> authorizeFriendGetListDTO = event.getAuthorizeFriendGetListDTO();
            view.getAuthorizedFriendView(authorizeFriendGetListDTO);

        }
    }


    public  void onEvent(AuthorizeFriendDelFriendEvent event) {

        if (event != null) {

            AuthorizeFriendDelFriendDTO authorizeFriendDelFriendDTO = event.getAuthorizeFriendDelFriendDTO();
            view.delAuthorizeFriendView(authorizeFriendDelFriendDTO);
        }
    }

    public  void onEvent(AuthorizeFriendAddFriendEvent event) {

        if (event != null) {

            AuthorizeFriendAddFriendDTO authorizeFriendAddFriendDTO = event.getAuthorizeFriendAddFriendDTO();
            view.addAuthorizeFriendView(authorizeFriendAddFriendDTO);
        }
    }

    /**
     * Every error event is passed on, whatever request produced it, unlike the evaluation
     * presenters, which filter by request type.
     */
    public  void onEvent(BaseErrorEvent event) {

        if (event != null) {

           view.requestError(event);
        }
    }
}
