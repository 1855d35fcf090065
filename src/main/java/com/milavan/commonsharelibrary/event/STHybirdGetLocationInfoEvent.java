/*
 * Carries a success flag and a WindVane callback; the constructor sets only the flag, so callback
 * is null until assigned.
 */
package com.milavan.commonsharelibrary.event;

import android.taobao.windvane.jsbridge.WVCallBackContext;

public class STHybirdGetLocationInfoEvent {
    public boolean isSuccess;

    public WVCallBackContext callback;

    public STHybirdGetLocationInfoEvent(boolean isSuccess){
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess(){
        return isSuccess;
    }
}
