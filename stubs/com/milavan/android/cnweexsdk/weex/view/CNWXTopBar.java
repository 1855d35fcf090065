// Stand-in for the Weex page SDK (cnweexsdk), whose renderer is not rebuilt: the top bar of a Weex
// page, a plain horizontal LinearLayout holding its left (back) button.
package com.milavan.android.cnweexsdk.weex.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CNWXTopBar extends LinearLayout {

    private final TextView leftButton;

    public CNWXTopBar(Context context) {
        super(context);
        leftButton = new TextView(context);
        leftButton.setText("返回");
        addView(leftButton);
    }

    public TextView getLeftButton() {
        return leftButton;
    }
}
