// Stand-in for the hybrid web view SDK (android.taobao.windvane): the bridge to the page's script.
// fireEvent dispatches a DOM event named jsName on the page's document, its data in event.param.
package android.taobao.windvane.jsbridge;

import android.os.Looper;
import android.taobao.windvane.webview.WVWebView;

import com.alibaba.fastjson.JSON;

public class WVCallBackContext {

    public static void fireEvent(final WVWebView webView, String jsName, String data) {
        if (webView == null || jsName == null) {
            return;
        }
        final String script = "(function(){var e=document.createEvent('HTMLEvents');e.initEvent("
                + JSON.toJSONString(jsName) + ",false,true);e.param=" + (data == null ? "{}" : data)
                + ";document.dispatchEvent(e);})()";
        Runnable run = new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            webView.post(run);
        }
    }
}
