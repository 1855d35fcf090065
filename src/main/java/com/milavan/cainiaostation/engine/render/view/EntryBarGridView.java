package com.milavan.cainiaostation.engine.render.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView of entries measured at the full height of its rows, for use inside a scrolling page.
 */
public class EntryBarGridView extends GridView {

    public EntryBarGridView(Context context) {
        super(context);
    }

    public EntryBarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
