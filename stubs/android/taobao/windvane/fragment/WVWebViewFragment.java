// Stand-in for the hybrid web view SDK (android.taobao.windvane): a support Fragment holding a
// WVWebView that loads the URL in its arguments (key URL).
package android.taobao.windvane.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.taobao.windvane.webview.WVWebChromeClient;
import android.taobao.windvane.webview.WVWebView;
import android.taobao.windvane.webview.WVWebViewClient;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WVWebViewFragment extends Fragment {
    public static final String URL = "url";

    private Context context;
    private WVWebView webView;
    private WVWebViewClient webViewClient;
    private WVWebChromeClient webChromeClient;

    public WVWebViewFragment() {
    }

    public WVWebViewFragment(Activity activity) {
        this.context = activity;
    }

    /** Made on first use, with the activity given to the constructor or the one attached. */
    public WebView getWebView() {
        if (webView == null) {
            Context ctx = context != null ? context : getActivity();
            if (ctx == null) {
                return null;
            }
            webView = new WVWebView(ctx);
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
        }
        return webView;
    }

    public void setWebViewClient(WVWebViewClient client) {
        webViewClient = client;
        if (webView != null) {
            webView.setWebViewClient(client);
        }
    }

    public void setWebchormeClient(WVWebChromeClient client) {
        webChromeClient = client;
        if (webView != null) {
            webView.setWebChromeClient(client);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView view = getWebView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        Bundle args = getArguments();
        String url = args == null ? null : args.getString(URL);
        if (savedInstanceState == null && !TextUtils.isEmpty(url)) {
            view.loadUrl(url);
        }
        return view;
    }

    /** Goes back in the page history; false when there is none. */
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }
}
