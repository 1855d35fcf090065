/*
 * Abstract LinearLayout base for item views: each constructor chains to the three-argument one,
 * which inflates the subclass layout into this view and passes the inflated root to the subclass
 * to bind its children.
 */
package com.milavan.cainiaostation.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseItemView<T> extends LinearLayout {

    public BaseItemView(Context context) {
        this(context, null);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // These calls run during superclass construction, so subclass fields with declared
        // initializers are still unset in them.
        View view = inflate(getContext(), getLayoutId(), this);
        bindViewsById(view);
    }

    public abstract void setValue(T value, int position);

    /**
     * 返回布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 绑定控件
     */
    protected abstract void bindViewsById(View view);
}
