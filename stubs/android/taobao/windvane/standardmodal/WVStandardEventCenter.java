// Stand-in for the hybrid web view SDK (android.taobao.windvane): standard events sent to the page.
package android.taobao.windvane.standardmodal;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.WVWebView;

public class WVStandardEventCenter {

    public static void postNotificationToJS(WVWebView webView, String event, String data) {
        WVCallBackContext.fireEvent(webView, event, data);
    }
}
