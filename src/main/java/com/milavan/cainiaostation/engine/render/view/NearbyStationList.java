package com.milavan.cainiaostation.engine.render.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of nearby stations, measured at the full height of its items, for use inside a
 * scrolling page.
 */
public class NearbyStationList extends ListView {

    public NearbyStationList(Context context) {
        super(context);
    }

    public NearbyStationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearbyStationList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
