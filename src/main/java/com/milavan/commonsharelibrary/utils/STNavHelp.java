/*
 * Opens the web-view page at WEBVIEW_PATH through the router, with each overload building a fresh
 * Bundle that holds the URL plus optional extras. Three of the four overloads store the URL under
 * the literal key "url"; the title overload uses the web-view fragment's URL constant instead. The
 * for-result variant also passes a request code to the router.
 */
package com.milavan.commonsharelibrary.utils;

import android.content.Context;
import android.os.Bundle;
import android.taobao.windvane.fragment.WVWebViewFragment;

import com.milavan.commonlibrary.router.biz.YzRouter;

public class STNavHelp {
    /**
     * Router URI shared by every overload, so all of them open the same page and differ only in
     * the extras they pass.
     */
    public static final String WEBVIEW_PATH = "guoguo://go/stationWebView";

    /**
     * 跳转页面并携带url参数
     *
     * @param context
     * @param url
     */
    public static void gotoWVWebView(Context context,
                                     String url) {

        Bundle bundle = new Bundle();
        bundle.putString("url", url);

        YzRouter.from(context).withExtras(bundle).toUri(WEBVIEW_PATH);
    }

    /**
     * 跳转页面
     *
     * @param context
     * @param url
     * @param titlebarStyleRes 顶部工具栏样式资源id
     */
    public static void gotoWVWebView(Context context,
                                     String url,
                                     int titlebarStyleRes) {

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // 顶部工具栏资源id
        bundle.putInt("titlebarStyle", titlebarStyleRes);

        YzRouter.from(context).withExtras(bundle).toUri(WEBVIEW_PATH);
    }

    /**
     * 跳转页面 title与默认值不同
     *
     * @param cxt
     * @param url
     * @param title
     */
    public static void gotoWVWebView(Context cxt, String url, String title) {

        //加载页面用
        Bundle bundle = new Bundle();
        // Unlike the other overloads, this key is the fragment's constant rather than the literal
        // "url". A page reading "url" finds the value only if that constant holds the same string.
        bundle.putString(WVWebViewFragment.URL, url);

        //标题栏文字
        bundle.putString("title", title);

        YzRouter.from(cxt).withExtras(bundle).toUri(WEBVIEW_PATH);
    }
    /**
     * 跳转页面,带返回值
     */
    public static void gotoWVWebViewForResult(Context context,
                                              String url,
                                              int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        //forResult 用来获取返回的值
        YzRouter.from(context).withExtras(bundle).forResult(requestCode).toUri(WEBVIEW_PATH);
    }
}
