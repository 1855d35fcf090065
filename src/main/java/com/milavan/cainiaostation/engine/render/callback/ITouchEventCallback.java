package com.milavan.cainiaostation.engine.render.callback;

import android.view.MotionEvent;

/**
 * Declares before and after hooks for both dispatchTouchEvent and onTouchEvent, so each gets the
 * same MotionEvent.
 */
public interface ITouchEventCallback {

    public void beforeDispatchTouchEvent(MotionEvent ev);
    public void afterDispatchTouchEvent(MotionEvent ev);


    public void beforeOnTouchEvent(MotionEvent ev);
    public void afterOnTouchEvent(MotionEvent ev);
}
