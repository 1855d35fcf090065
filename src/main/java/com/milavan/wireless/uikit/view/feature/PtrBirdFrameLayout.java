package com.milavan.wireless.uikit.view.feature;

import android.content.Context;
import android.util.AttributeSet;

import com.milavan.cainiaostation.view.StationPtrBirdFrameLayout;

/**
 * The pull-to-refresh layout that the screens name: a frame with the station's default header.
 */
public class PtrBirdFrameLayout extends StationPtrBirdFrameLayout {

    public PtrBirdFrameLayout(Context context) {
        super(context);
    }

    public PtrBirdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
