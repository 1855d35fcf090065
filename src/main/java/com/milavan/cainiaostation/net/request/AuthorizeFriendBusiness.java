/*
 * Drives the authorized-friend (pickup by relatives) calls. Each of the three request methods
 * builds an MTOP request and passes it to startRequest with its response class and a request-type
 * code. The onEvent overload for that response type unwraps getData().getModel() and reposts it as
 * a typed event on mEventBus, so UI code listens for those events instead of taking callbacks. Any
 * ErrorEvent handed to this object is reposted as a BaseErrorEvent.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.AuthorizeFriendAddFriendEvent;
import com.milavan.cainiaostation.eventbus.event.AuthorizeFriendDelFriendEvent;
import com.milavan.cainiaostation.eventbus.event.AuthorizeFriendGetListEvent;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.net.domain.AuthorizeFriendAddFriendDTO;
import com.milavan.cainiaostation.net.domain.AuthorizeFriendDelFriendDTO;
import com.milavan.cainiaostation.net.domain.AuthorizeFriendGetListDTO;
import com.milavan.cainiaostation.net.mtop.authorizefriend.MtopMilavanStationAddAuthorizedFriendRequest;
import com.milavan.cainiaostation.net.mtop.authorizefriend.MtopMilavanStationAddAuthorizedFriendResponse;
import com.milavan.cainiaostation.net.mtop.authorizefriend.MtopMilavanStationDelAuthorizedFriendRequest;
import com.milavan.cainiaostation.net.mtop.authorizefriend.MtopMilavanStationDelAuthorizedFriendResponse;
import com.milavan.cainiaostation.net.mtop.authorizefriend.MtopMilavanStationGetAuthorizedFriendListRequest;
import com.milavan.cainiaostation.net.mtop.authorizefriend.MtopMilavanStationGetAuthorizedFriendListResponse;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import java.util.List;

/**
 * 亲友代取相关
 */
public class AuthorizeFriendBusiness extends BaseMTopBusiness {

    private Context context;

    /**
     * A BaseBusinessListener built on the same context is handed to the base class along with two
     * flags; the context is also kept in a field.
     */
    public AuthorizeFriendBusiness(Context context) {
        super(false,true,new BaseBusinessListener(context));
        this.context = context;
    }

    /**
     * 获取代取亲友列表
     */
    public void getAuthorizedFriendList(){
        // The list request carries no parameters; the response class passed here selects the
        // onEvent overload below that publishes AuthorizeFriendGetListEvent.
        MtopMilavanStationGetAuthorizedFriendListRequest request = new MtopMilavanStationGetAuthorizedFriendListRequest();
        startRequest(request, MtopMilavanStationGetAuthorizedFriendListResponse.class, Constant.AUTHORIZE_FRIEND_GET_LIST_TYPE);
    }

    public void onEvent(MtopMilavanStationGetAuthorizedFriendListResponse response){
        // A null response or null data returns without posting, so listeners get no event at all
        // in that case; a null model is still posted inside the event.
        if (response == null || response.getData() == null) {
            return;
        }
        List<AuthorizeFriendGetListDTO> model = response.getData().getModel();
        mEventBus.post(new AuthorizeFriendGetListEvent(model));
    }

    /**
     * 删除代取亲友
     * @param mobile
     */
    public void delAuthorizedFriend(String mobile){
        MtopMilavanStationDelAuthorizedFriendRequest request = new MtopMilavanStationDelAuthorizedFriendRequest();
        // The friend is identified by mobile number only; the string is sent without any check.
        request.setMobile(mobile);
        startRequest(request, MtopMilavanStationDelAuthorizedFriendResponse.class, Constant.AUTHORIZE_FRIEND_DEL_FRIEND_TYPE);
    }

    public void onEvent(MtopMilavanStationDelAuthorizedFriendResponse response){
        if (response == null || response.getData() == null) {
            return;
        }
        AuthorizeFriendDelFriendDTO model = response.getData().getModel();
        mEventBus.post(new AuthorizeFriendDelFriendEvent(model));
    }

    /**
     * 添加代取亲友
     * @param name
     * @param mobile
     */
    public void addAuthorizedFriend(String name, String mobile){
        MtopMilavanStationAddAuthorizedFriendRequest request = new MtopMilavanStationAddAuthorizedFriendRequest();
        request.setName(name);
        request.setMobile(mobile);
        // Unlike the other two calls, the request-type code here is a literal number rather than a
        // Constant field.
        startRequest(request, MtopMilavanStationAddAuthorizedFriendResponse.class, 70002);
    }

    public void onEvent(MtopMilavanStationAddAuthorizedFriendResponse response){
        if (response == null || response.getData() == null) {
            return;
        }
        AuthorizeFriendAddFriendDTO model = response.getData().getModel();
        mEventBus.post(new AuthorizeFriendAddFriendEvent(model));
    }

    /**
     * Every ErrorEvent is forwarded whatever its request type, so all failures reach the same
     * BaseErrorEvent listeners; FindStationBusiness instead filters by type.
     */
    public void onEvent(ErrorEvent event){
        mEventBus.post(new BaseErrorEvent(event));
    }
}
