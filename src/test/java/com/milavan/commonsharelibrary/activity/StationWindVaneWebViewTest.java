package com.milavan.commonsharelibrary.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebViewClient;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.activitys.StationDetailActivity;
import com.milavan.commonsharelibrary.utils.STNavHelp;
import com.taobao.login4android.Login;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StationWindVaneWebViewTest {

    private static final String URL = "https://h5.milavan.com/station/my-station.html";

    @Rule
    public Gateway gateway = new Gateway();

    private final FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private StationWindVaneWebView open(Intent started) {
        assertEquals(StationWindVaneWebView.class.getName(), started.getComponent().getClassName());
        StationWindVaneWebView page = Robolectric.buildActivity(StationWindVaneWebView.class, started).setup().visible().get();
        Gateway.idle();
        return page;
    }

    private StationWindVaneWebView open(String url) {
        STNavHelp.gotoWVWebView(caller, url, "My station");
        return open(shadowOf(caller).getNextStartedActivity());
    }

    /** STNavHelp opens the page by its route; it shows the given title and loads the URL. */
    @Test
    public void opensUrlWithTitle() {
        StationWindVaneWebView page = open(URL);
        assertTrue(Gateway.texts(page.getTitleBarView()).contains("My station"));
        assertEquals(URL, shadowOf(page.mWVWebView).getLastLoadedUrl());
    }

    /** Opened for a result, the page comes back with the caller's request code and loads the "url" extra. */
    @Test
    public void opensForResult() {
        STNavHelp.gotoWVWebViewForResult(caller, URL, 7);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(URL, shadowOf(open(started.intent).mWVWebView).getLastLoadedUrl());
    }

    /** A guoguo://go/ link in the page opens the native page through the router and is not loaded. */
    @Test
    public void nativeLinkOpensNativePage() {
        StationWindVaneWebView page = open(URL);
        WebViewClient client = shadowOf(page.mWVWebView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page.mWVWebView, "guoguo://go/stationProfile?stationId=5"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StationDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A login URL signs in instead of loading; the page then reloads. Signed out, the page closes. */
    @Test
    public void loginUrlGoesToLogin() {
        StationWindVaneWebView page = open(URL);
        ShadowWebView web = shadowOf(page.mWVWebView);
        System.setProperty(Login.USER_PROPERTY, "alice");
        try {
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.mWVWebView, "https://login.milavan.com/login.htm"));
            Gateway.idle();
        } finally {
            System.clearProperty(Login.USER_PROPERTY);
        }
        assertTrue(Login.checkSessionValid());
        assertTrue(web.getReloadInvocations() > 0);
        assertFalse(page.isFinishing());

        Login.logout(page);
        Gateway.idle();
        web.getWebViewClient().shouldOverrideUrlLoading(page.mWVWebView, "https://login.milavan.com/login.htm");
        Gateway.idle();
        assertTrue(page.isFinishing());
    }

    /** Back with no page history and no script veto closes the page; a script veto keeps it. */
    @Test
    public void backClosesUnlessPageVetoes() {
        StationWindVaneWebView page = open(URL);
        page.onBackPressed();
        shadowOf(page.mWVWebView).getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        assertFalse(page.isFinishing());
        page.onBackPressed();
        shadowOf(page.mWVWebView).getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        assertTrue(page.isFinishing());
    }

    /** A page that fails to load shows the network error view over the web view. */
    @Test
    public void loadErrorShowsErrorView() {
        StationWindVaneWebView page = open(URL);
        shadowOf(page.mWVWebView).getWebViewClient().onReceivedError(page.mWVWebView, -2, "offline", URL);
        assertTrue(Gateway.texts(page.mBrowserFragmentLayout).contains(page.getString(com.milavan.commonsharelibrary.R.string.st_empty_error_text)));
    }
}
