package com.milavan.cainiaostation.engine.render.callback;

/**
 * Declares a single setter for the measured width and height.
 */
public interface IViewHelper {

    /**
     * Takes long values, unlike the int parameters of View.setMeasuredDimension.
     */
    public void setMeasuredDimension(long measureWidth, long measureHeight);
}
