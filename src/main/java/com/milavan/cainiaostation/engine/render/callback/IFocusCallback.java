/*
 * Declares before and after hooks for changes in view focus and in window focus.
 */
package com.milavan.cainiaostation.engine.render.callback;

import android.graphics.Rect;

public interface IFocusCallback {

    public void beforeOnFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect);
    public void afterOnFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect);


    /**
     * Window focus carries only a boolean, without the direction and rectangle that view focus
     * passes.
     */
    public void beforeOnWindowFocusChanged(boolean hasWindowFocus);
    public void afterOnWindowFocusChanged(boolean hasWindowFocus);
}
