package com.milavan.cainiaostation.engine.render.view;

import android.content.Context;
import android.util.AttributeSet;

import com.milavan.cainiaostation.view.ScrollListView;

/**
 * The list of nearby stations, measured at the full height of its items like ScrollListView.
 */
public class NearbyStationList extends ScrollListView {

    public NearbyStationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
