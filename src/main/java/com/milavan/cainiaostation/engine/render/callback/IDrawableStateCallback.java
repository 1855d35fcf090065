package com.milavan.cainiaostation.engine.render.callback;

/**
 * Neither hook receives or returns the drawable state array.
 */
public interface IDrawableStateCallback {

    /**
     * override onCreateDrawableState before invoking
     */
    public void beforeDrawableState();

    /**
     * override onCreateDrawableState before return
     */
    public void afterDrawableState();
}
