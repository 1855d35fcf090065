/*
 * Hosts a web page in an activity and keeps its title bar in step with the page. Each non-empty
 * page title is shown and pushed onto a title history, unless saved state supplied a locked title.
 * On a back press the newest title is popped from that history. URL loads are filtered: links with
 * the app's native prefix go to native navigation, and login hosts start a login that reloads the
 * page on success or closes the activity on failure. On devices whose model contains "MX", the
 * title bar's left button and the back key also pop the title history.
 */
package com.milavan.commonsharelibrary.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavan.commonlibrary.utils.WVUtils;
import com.milavan.commonsharelibrary.BaseWVWebViewClient;
import com.milavan.commonsharelibrary.utils.login.MilavanLogin;
import com.milavan.commonsharelibrary.utils.login.MilavanLoginCallBack;
import com.milavan.commonlibrary.utils.urljump.UrlJumper;
import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.view.EmptyResultView;
import com.milavan.commonsharelibrary.view.SingletonProgressDialog;
import com.taobao.login4android.broadcast.LoginAction;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class StationWindVaneWebView extends BaseWebViewActivity implements
    BaseWVWebChromeClient.LoadingPageTitle {

  /**
   * Bundle key for the locked title; while that value is non-empty it replaces every page title.
   */
  private static final String LOCK_TITLE_KEY = "title";
  protected SingletonProgressDialog mProgressDialog;
  private EmptyResultView errorView;
  private String lockTitleStr;
  /**
   * Titles in the order pages reported them; the last entry is the one on screen.
   */
  private List<String> titleList = new ArrayList<>();

  @Override
  protected void onActivityCreate(Bundle savedInstanceState) {
    mProgressDialog = new SingletonProgressDialog(this);

    errorView = new EmptyResultView(this);

    // Only a recreated activity restores a locked title and style, so on a fresh launch
    // lockTitleStr stays null and page titles are shown; a style of 0 leaves the title bar
    // unchanged.
    if (savedInstanceState != null) {
      lockTitleStr = savedInstanceState.getString(LOCK_TITLE_KEY);
      int titleBarStyleRes = savedInstanceState.getInt("titlebarStyle", 0);
      this.updateTitleBarStyle(titleBarStyleRes);
    }

    // On these models the left button pops the title history before going back.
    if (isModelMX()) {
      getTitleBarView().updateLeftButton(backOnClickListener);
    }
  }

  @Override
  protected void onActivityDestroy() {

  }

  @Override
  public boolean interceptBackPressed() {
    return false;
  }

  @Override
  public void loginSuccess() {
  }


  @Override
  public void loginFailure() {

  }

  /**
   * 显示等待框
   */
  public void showDialog() {
    mProgressDialog.showDialog();
  }

  /**
   * 隐藏等待框
   */
  public void hideDialog() {
    if (this == null || isFinishing()) {
      return;
    }
    mProgressDialog.dismissDialog();
  }


  @Override
  public BaseWVWebViewClient.WebViewClientEvent getWebViewClientEvent() {
    BaseWVWebViewClient.WebViewClientEvent event = new BaseWVWebViewClient.WebViewClientEvent() {

      @Override
      public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
      }

      @Override
      public void onPageFinished(WebView view, String url) {
      }

      @Override
      public void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler,
          SslError sslerror) {
      }

      @Override
      public void onReceivedError(WebView webView, int i, String s, String s1) {
      }


      // Returns true only for the native prefix, which consumes the load; every other URL returns
      // false so the web view loads it itself, including a login URL, whose login flow starts
      // alongside that load.
      @Override
      public boolean onShouldOverrideUrlLoading(WebView webView, final String url) {
        try {
          if (!TextUtils.isEmpty(url) && url.startsWith("guoguo://go/")) {
            UrlJumper.jumpNative(url);
            return true;
          }
          // A malformed URL, such as one containing a space, throws here and falls to the catch,
          // which hands the raw URL to an external VIEW activity in a new task; if no activity can
          // take it, that failure is only printed.
          URI uri = new URI(url);
          if (WVUtils.isLoginUrl(uri.getHost())) {
            // The callback removes itself from the login singleton on success and reloads, so the
            // page is fetched again after login; on failure the activity finishes.
            MilavanLogin.getInstance()
                .login(new MilavanLoginCallBack(StationWindVaneWebView.this) {
                  @Override
                  public void onSuccess() {
                    super.onSuccess();
                    MilavanLogin.getInstance().removeCallback(this);
                    mWVWebView.reload();
                  }

                  @Override
                  public void onFailed(LoginAction action) {
                    super.onFailed(action);
                    StationWindVaneWebView.this.finish();
                  }
                });
          }
        } catch (final URISyntaxException e) {
          e.printStackTrace();
          try {
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
          } catch (Exception e1) {
            e1.printStackTrace();
          }
        }
        return false;
      }

    };
    return event;
  }

  @Override
  protected View getErrorView() {
    // Each call resets the same reused view to the network-failure state before returning it.
    errorView.emptyLayoutWithError(EmptyResultView.LOADING_ERROR_network_fail, null);
    return errorView;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void getLoadingPageTitle(WebView view, String title) {
    // A locked title always wins and is never added to the history; an empty page title is neither
    // recorded nor shown.
    if (TextUtils.isEmpty(lockTitleStr)) {
      if (!TextUtils.isEmpty(title)) {
        titleList.add(title);
        getTitleBarView().updateTitle(title);
      }
    } else {
      getTitleBarView().updateTitle(lockTitleStr);
    }
  }

  /**
   * Update titlebar style.
   */
  private void updateTitleBarStyle(int titleBarStyleRes) {
    // A resource id of 0 or below means no style. Each attribute the style omits falls back to the
    // default given beside it.
    if (titleBarStyleRes > 0) {
      TypedArray ta = obtainStyledAttributes(titleBarStyleRes, R.styleable.CustomTitleBar);
      if (ta != null) {
        try {
          int titleTextColor =
              ta.getColor(R.styleable.CustomTitleBar_title_color, getResources().getColor(R.color.st_black));
          int leftBackButtonImageRes =
              ta.getResourceId(R.styleable.CustomTitleBar_titlebar_back_icon, R.drawable.icon_back_selector_blue);
          // -1 means no background image
          int titleBarBackgroundImageRes =
              ta.getResourceId(R.styleable.CustomTitleBar_titlebar_background_src, -1);
          int titleBarBackgroundColor =
              ta.getColor(R.styleable.CustomTitleBar_titlebar_background, getResources().getColor(R.color.st_white));
          boolean bottomDividerVisible =
              ta.getBoolean(R.styleable.CustomTitleBar_titlebar_show_divider, true);
          int rightButtonColor =
              ta.getColor(R.styleable.CustomTitleBar_titlebar_right_button_color,
                  getResources().getColor(R.color.st_blue2));

          // All values are already copied into locals, so the array can be recycled before they
          // are applied.
          ta.recycle();

          ((TextView) getTitleBarView().getTitleTV()).setTextColor(titleTextColor);

          // A background image, when the style sets one, takes precedence over the background
          // color.
          if (titleBarBackgroundImageRes != -1) {
            getTitleBarView().getRootContent().setBackgroundResource(titleBarBackgroundImageRes);
          } else {
            getTitleBarView().getRootContent().setBackgroundColor(titleBarBackgroundColor);
          }

          ((ImageView) getTitleBarView().getLeftBtn()).setImageResource(leftBackButtonImageRes);

          TextView rightTv = getTitleBarView().getRightTipsTV();
          rightTv.setTextColor(rightButtonColor);
          getTitleBarView().getBottomDivider()
              .setVisibility(bottomDividerVisible ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  View.OnClickListener backOnClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      onKeyBack();
      onBack();
    }
  };

  /**
   * Returns true for the back key, which is handled here; every other key goes to the default
   * handling.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is always consumed here; on MX models the title history is popped first.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (isModelMX()) {
        onKeyBack();
      }
      onBackPressed();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  final void onBack() {
    this.onBackPressed();
  }

  // Restores the previous page title from the title history
  final void onKeyBack() {
    // At least two entries are needed so the first title is never removed: [A, B, C] drops C and
    // shows B, while [A] stays unchanged.
    if (titleList.size() >= 2) {
      titleList.remove(titleList.size() - 1);
      getTitleBarView().updateTitle(titleList.get(titleList.size() - 1));
    }
  }

  /**
   * Case-sensitive substring test on the device model name.
   */
  private boolean isModelMX() {
    return Build.MODEL.contains("MX");
  }
}
