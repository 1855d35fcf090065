package com.milavan.commonlibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import com.milavan.cainiaostation.view.StationTagGroupView;

/**
 * The service tags of a station on the sending pages: the same tags as StationTagGroupView.
 */
public class SentPackageTagGroupView extends StationTagGroupView {

    public SentPackageTagGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
