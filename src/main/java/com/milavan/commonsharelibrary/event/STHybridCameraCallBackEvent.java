/*
 * Pairs a WindVane callback with an int takePhotoType, both set by the constructor and left as
 * public mutable fields.
 */
package com.milavan.commonsharelibrary.event;

import android.taobao.windvane.jsbridge.WVCallBackContext;

public class STHybridCameraCallBackEvent {

    public WVCallBackContext callback;
    public int takePhotoType;

    public STHybridCameraCallBackEvent(WVCallBackContext callback, int takePhotoType) {
        this.callback = callback;
        this.takePhotoType = takePhotoType;
    }
}
