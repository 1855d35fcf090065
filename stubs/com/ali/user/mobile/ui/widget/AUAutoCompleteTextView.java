// Stand-in for the sign-in UI SDK (com.ali.user.mobile): the account widget of the sign-in page, a plain AutoCompleteTextView.
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class AUAutoCompleteTextView extends AutoCompleteTextView {

    public AUAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
