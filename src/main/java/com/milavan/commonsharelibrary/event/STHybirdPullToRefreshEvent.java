/*
 * Carries a boolean state and a WindVane callback, both set by the constructor and left as public
 * mutable fields.
 */
package com.milavan.commonsharelibrary.event;

import android.taobao.windvane.jsbridge.WVCallBackContext;

public class STHybirdPullToRefreshEvent {

    public boolean state;
    public WVCallBackContext callback;

    public STHybirdPullToRefreshEvent(boolean state, WVCallBackContext callback){
        this.state = state;
        this.callback = callback;
    }
}
