// Stand-in for the sign-in UI SDK (com.ali.user.mobile): the check-code widget of the sign-in page, a plain Button.
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AUCheckCodeGetter extends Button {

    public AUCheckCodeGetter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
