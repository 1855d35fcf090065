// Stand-in for the Weex page SDK (cnweexsdk), whose renderer is not rebuilt: the top bar of a Weex
// page, a plain horizontal LinearLayout.
package com.milavan.android.cnweexsdk.weex.view;

import android.content.Context;
import android.widget.LinearLayout;

public class CNWXTopBar extends LinearLayout {

    public CNWXTopBar(Context context) {
        super(context);
    }
}
