package com.milavan.wireless.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list view of the search result pages.
 */
public class TListView extends ListView {

    public TListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
