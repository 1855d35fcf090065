package com.milavan.cainiaostation.engine.render.callback;

/**
 * Declares before and after hooks that receive the width and height measure specs of onMeasure.
 */
public interface IMeasureCallback {

    public void beforeOnMeasure(int widthMeasureSpec, int heightMeasureSpec);

    public void afterOnMeasure(int widthMeasureSpec, int heightMeasureSpec);
}
