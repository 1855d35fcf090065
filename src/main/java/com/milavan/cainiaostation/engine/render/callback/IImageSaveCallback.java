/*
 * Declares a before and after hook pair around performing a long click.
 */
package com.milavan.cainiaostation.engine.render.callback;

public interface IImageSaveCallback {
    /**
     * 保存图片
     */
    public void beforePerformLongClick();
    public void afterperformLongClick();
}
