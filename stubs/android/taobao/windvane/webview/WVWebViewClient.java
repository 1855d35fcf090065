// Stand-in for the hybrid web view SDK (android.taobao.windvane): its WebViewClient. Pages load in
// the web view itself.
package android.taobao.windvane.webview;

import android.content.Context;
import android.webkit.WebViewClient;

public class WVWebViewClient extends WebViewClient {
    protected Context mContext;

    public WVWebViewClient(Context context) {
        this.mContext = context;
    }
}
