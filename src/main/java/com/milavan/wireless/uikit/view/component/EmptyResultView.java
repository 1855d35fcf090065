package com.milavan.wireless.uikit.view.component;

import android.content.Context;
import android.util.AttributeSet;

import com.milavan.cainiaostation.view.StationEmptyResultView;

/**
 * The empty-list view (an image and a text): the station's StationEmptyResultView.
 */
public class EmptyResultView extends StationEmptyResultView {

    public EmptyResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
