// Stand-in for the sign-in UI SDK (com.ali.user.mobile): the password widget of the sign-in page, a plain EditText.
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AUPwdInputBox extends EditText {

    public AUPwdInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
