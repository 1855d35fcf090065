// Stand-in for the hybrid web view SDK (android.taobao.windvane): its web view, a plain
// android.webkit.WebView with a WVWebViewClient and WVWebChromeClient preset.
package android.taobao.windvane.webview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WVWebView extends WebView {
    private final WVUIModel wvUIModel = new WVUIModel(this);

    public WVWebView(Context context) {
        super(context);
        init(context);
    }

    public WVWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WVWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WVWebViewClient(context));
        setWebChromeClient(new WVWebChromeClient(context));
    }

    public WVUIModel getWvUIModel() {
        return wvUIModel;
    }

    /** Activity results for the page's plug-ins; the stand-in has none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
