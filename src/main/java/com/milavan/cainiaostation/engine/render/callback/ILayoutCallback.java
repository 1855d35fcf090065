package com.milavan.cainiaostation.engine.render.callback;

/**
 * Declares before and after hooks for onLayout, taking its changed flag and four edges.
 */
public interface ILayoutCallback {

    void beforeOnLayout(boolean changed, int left, int top, int right, int bottom);

    void afterOnLayout(boolean changed, int left, int top, int right, int bottom);
}
