/*
 * Holds a host view of type T for a feature object; the no-argument constructor immediately calls
 * the abstract constructor hook with a null context, null attributes and a zero style, so
 * subclasses get that call before setHost is used.
 */
package com.milavan.cainiaostation.engine.render.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class AbsFeatureView<T extends View> {
    protected T mHost;

    public AbsFeatureView() {
        constructor(null, null, 0);
    }

    public void setHost(T host) {
        this.mHost = host;
    }

    public T getHost() {
        return mHost;
    }

    public abstract void constructor(Context context, AttributeSet attrs, int defStyle);

}
