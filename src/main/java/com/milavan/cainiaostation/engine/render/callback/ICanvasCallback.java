/*
 * Declares before and after hooks around three drawing steps: draw, onDraw and dispatchDraw. Each
 * hook receives the Canvas for that step.
 */
package com.milavan.cainiaostation.engine.render.callback;

import android.graphics.Canvas;

public interface ICanvasCallback {

    public void beforeDraw(Canvas canvas);
    public void afterDraw(Canvas canvas);


    public void beforeOnDraw(Canvas canvas);
    public void afterOnDraw(Canvas canvas);


    public void beforeDispatchDraw(Canvas canvas);
    public void afterDispatchDraw(Canvas canvas);

}
