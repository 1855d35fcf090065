// Stand-in for the hybrid web view SDK (android.taobao.windvane): the web view's error page. The
// error view is laid over the web view inside its parent.
package android.taobao.windvane.webview;

import android.view.View;
import android.view.ViewGroup;

public class WVUIModel {
    private final WVWebView webView;
    private View errorView;

    WVUIModel(WVWebView webView) {
        this.webView = webView;
    }

    public void setErrorView(View view) {
        if (errorView != null && errorView != view && errorView.getParent() instanceof ViewGroup) {
            ((ViewGroup) errorView.getParent()).removeView(errorView);
        }
        errorView = view;
    }

    public void loadErrorPage() {
        if (errorView == null) {
            return;
        }
        if (errorView.getParent() == null && webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).addView(errorView, webView.getLayoutParams());
        }
        errorView.setVisibility(View.VISIBLE);
    }
}
