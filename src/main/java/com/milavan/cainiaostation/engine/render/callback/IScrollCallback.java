package com.milavan.cainiaostation.engine.render.callback;

/**
 * Declares before and after hooks for computeScroll and for scroll changes, which receive the new
 * and old offsets.
 */
public interface IScrollCallback {


    public void beforeComputeScroll();

    public void afterComputeScroll();


    public void beforeOnScrollChanged( int l,  int t,  int oldl,  int oldt);

    public void afterOnScrollChanged( int l,  int t,  int oldl,  int oldt);
}
