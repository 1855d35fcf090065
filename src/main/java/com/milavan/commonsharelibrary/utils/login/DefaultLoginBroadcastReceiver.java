/*
 * Turns login broadcasts into ILoginCallBack calls: onReceive reads the intent's action as a
 * LoginAction and calls the matching method of the callback given at construction. Success,
 * cancel, failure and logout are mapped, and any other action falls to the default branch and does
 * nothing.
 */
package com.milavan.commonsharelibrary.utils.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.login4android.broadcast.LoginAction;

public class DefaultLoginBroadcastReceiver extends BroadcastReceiver {

    /**
     * May be null; every branch checks it, so a receiver built without a callback ignores all
     * broadcasts.
     */
    private final ILoginCallBack callBack;
    public DefaultLoginBroadcastReceiver(ILoginCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(null != intent){
            // The action string must be the name of a LoginAction constant for valueOf to map it.
            final LoginAction loginAction = LoginAction.valueOf(intent.getAction());
            if(null != loginAction) {
                switch (loginAction){
                    case NOTIFY_LOGIN_SUCCESS:{
                        if(null != callBack){
                            callBack.onSuccess();
                        }
                        break;
                    }
                    case NOTIFY_LOGIN_CANCEL:{
                        if(null != callBack){
                            callBack.onCancel();
                        }
                        break;
                    }

                    case NOTIFY_LOGIN_FAILED:{
                        if(null != callBack){
                            callBack.onFailed();
                        }
                        break;
                    }

                    case NOTIFY_LOGOUT:{
                        if(null != callBack){
                            callBack.onLogout();
                        }
                        break;
                    }
                    default:break;
                }
            }
        }
    }

}
