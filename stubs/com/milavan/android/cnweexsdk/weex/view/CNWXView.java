// Stand-in for the Weex page SDK (cnweexsdk), whose renderer is not rebuilt: the area a Weex page
// is drawn into. It renders nothing and shows, in plain text, the URL of the page it was asked for.
package com.milavan.android.cnweexsdk.weex.view;

import android.content.Context;
import android.widget.TextView;

public class CNWXView extends TextView {

    public CNWXView(Context context) {
        super(context);
    }

    public void render(String url) {
        setText("Weex page (not rendered in this build): " + url);
    }
}
