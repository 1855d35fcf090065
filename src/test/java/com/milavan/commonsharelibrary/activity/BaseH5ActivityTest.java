/*
 * Opens `BaseH5Activity` on a fixed URL via the `h5_common_url` extra and drives it three ways:
 * hybrid events posted on the default EventBus, the top bar's back button against a shadowed
 * history, and login URLs handed to its `WebViewClient`. `post` posts an event, idles so the page
 * can handle it, and returns the next started intent, or null when nothing was started. The
 * controller and page are instance fields and are torn down after each test, so each test works on
 * a freshly built, visible page.
 */
package com.milavan.commonsharelibrary.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.milavan.cainiaostation.Gateway;
import com.milavan.commonsharelibrary.event.STHybridCallAndSMSEvent;
import com.milavan.commonsharelibrary.event.STHybridControlLoadingEvent;
import com.milavan.commonsharelibrary.event.STHybridGoBackEvent;
import com.milavan.commonsharelibrary.event.STHybridGoToUrlEvent;
import com.milavan.commonsharelibrary.event.STHybridJumpMapEvent;
import com.taobao.login4android.Login;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseH5ActivityTest {

    private static final String URL = "https://h5.milavan.com/station/evaluation.html";

    @Rule
    public Gateway gateway = new Gateway();

    private final ActivityController<BaseH5Activity> controller = Robolectric.buildActivity(BaseH5Activity.class,
            new Intent(RuntimeEnvironment.getApplication(), BaseH5Activity.class).putExtra("h5_common_url", URL));
    /**
     * The page is built and made visible as the test instance is created, before the gateway
     * rule's own setup runs.
     */
    private final BaseH5Activity page = controller.setup().visible().get();

    @After
    public void close() {
        // Runs the page's lifecycle down to destroy so it does not outlive the test that built it.
        controller.pause().stop().destroy();
    }

    private Intent post(Object event) {
        EventBus.getDefault().post(event);
        Gateway.idle();
        return shadowOf(page).getNextStartedActivity();
    }

    /** The hybrid events that the presenter relays: go to URL, map, call, SMS, loading, go back. */
    @Test
    public void hybridEventsDriveThePage() {
        Intent next = post(new STHybridGoToUrlEvent("t", "https://h5.milavan.com/a.html"));
        assertEquals(StationWindVaneWebView.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.milavan.com/a.html", next.getStringExtra("url"));

        // Latitude 30.5 and longitude 120.25 must appear in that order in a geo URI.
        assertEquals("geo:30.5,120.25", post(new STHybridJumpMapEvent(30.5, 120.25)).getDataString());

        Intent call = post(new STHybridCallAndSMSEvent("13800000000", false));
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000000", call.getDataString());

        // With the SMS flag set, a choice dialog opens instead of a direct intent. Item 1 must
        // start an intent with an smsto URI for the number.
        post(new STHybridCallAndSMSEvent("13800000000", true));
        ShadowAlertDialog choices = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
        choices.clickOnItem(1);
        assertEquals("smsto:13800000000", shadowOf(page).getNextStartedActivity().getDataString());

        // The same event object is posted twice with its state flipped. The dialog captured after
        // the first post must be hidden by the second.
        STHybridControlLoadingEvent loading = new STHybridControlLoadingEvent();
        loading.loadingState = true;
        post(loading);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        loading.loadingState = false;
        post(loading);
        assertFalse(progress.isShowing());

        post(new STHybridGoBackEvent());
        assertTrue(page.isFinishing());
    }

    /** The page loads h5_common_url; its back button steps back through the history, then closes. */
    @Test
    public void loadsUrlAndBackCloses() {
        assertEquals(URL, shadowOf(page.webView).getLastLoadedUrl());
        // With history available, back steps the web view back once and the page stays open. With
        // none left, the same click finishes the page.
        shadowOf(page.webView).setCanGoBack(true);
        page.topBar.getLeftMainView().performClick();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(page.webView).setCanGoBack(false);
        page.topBar.getLeftMainView().performClick();
        assertTrue(page.isFinishing());
    }

    /** A login page in the web view signs in, then loads the page to return to; signed out, the page closes. */
    @Test
    public void loginPageSignsInThenRedirects() {
        // The redirect target is percent-encoded, so the page must decode it before loading
        // b.html.
        String login = "https://login.milavan.com/member/login.jhtml?redirectURL=https%3A%2F%2Fh5.milavan.com%2Fb.html";
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // The user property is set only around the override so the sign-in takes this user. It is
        // cleared in finally so a failed assertion does not leak it into other tests.
        System.setProperty(Login.USER_PROPERTY, "alice");
        try {
            assertTrue(client.shouldOverrideUrlLoading(page.webView, login));
            Gateway.idle();
        } finally {
            System.clearProperty(Login.USER_PROPERTY);
        }
        assertEquals("https://h5.milavan.com/b.html", shadowOf(page.webView).getLastLoadedUrl());

        // After logout, the same login URL must close the page instead of redirecting.
        Login.logout(page);
        Gateway.idle();
        client.shouldOverrideUrlLoading(page.webView, login);
        Gateway.idle();
        assertTrue(page.isFinishing());
    }
}
