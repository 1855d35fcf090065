// Stand-in for the sign-in UI SDK (com.ali.user.mobile): the title widget of the sign-in page, a plain RelativeLayout.
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AUTitleBar extends RelativeLayout {

    public AUTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
