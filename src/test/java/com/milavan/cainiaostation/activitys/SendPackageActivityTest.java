/*
 * Drives the send-package screen through its route with canned gateway answers and checks three
 * outcomes. A station answer is rendered, and its send button starts the next screen with a url
 * that carries the station and the order source. An error answer shows the list error while the
 * top bar's history entry still works. A start without signing in ends with the screen finishing.
 * Each test sets its answer before opening, because opening the screen sends the call.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Intent;
import android.view.View;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;
import com.milavan.commonsharelibrary.view.StationTopBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Send a package: one call for the station, then StationSentFragment with it, or with the error. */
@RunWith(RobolectricTestRunner.class)
public class SendPackageActivityTest {

    private static final String API = "mtop.milavan.station.stationsend.getSenderMainPage";
    /**
     * The query carries stationId=42 and orderSource=home, and the first test expects both to
     * reach the started screen's url.
     */
    private static final String ROUTE = "guoguo://go/sendPackageFromStation?stationId=42&orderSource=home";

    @Rule
    public Gateway gateway = new Gateway();

    @Test
    public void showsTheStationAndSendsFromIt() throws Exception {
        gateway.answer(API, "{\"model\":{\"stationInfo\":{\"stationId\":42,\"stationName\":\"East Gate\",\"mobile\":\"138\"}}}");
        Gateway.signIn("alice");
        SendPackageActivity activity = Gateway.open(ROUTE, SendPackageActivity.class);

        // The request is sent before any answer is read, so its stationId of 42 comes from the
        // route's query.
        assertEquals(42L, gateway.sent(API).getLongValue("stationId"));
        View root = activity.getWindow().getDecorView();
        String texts = Gateway.texts(root);
        assertTrue(texts, texts.contains("East Gate") && texts.contains("电话：138"));

        // findButton returns null when no button has that text, so a missing button fails the test
        // here with a NullPointerException.
        findButton(root, "我要寄件").performClick();
        String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("stationId=42") && url.contains("orderSource=home"));
    }

    @Test
    public void errorAnswerShowsTheLoadErrorAndHistoryOpensTheRecords() throws Exception {
        gateway.fail(API, "FAIL_BIZ_ERROR::no station");
        Gateway.signIn("alice");
        SendPackageActivity activity = Gateway.open(ROUTE, SendPackageActivity.class);

        String texts = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains(activity.getString(R.string.list_error)));
        assertFalse(texts.contains("我要寄件"));

        ((StationTopBar) activity.findViewById(R.id.st_send_package_topbar)).getRightMainView().performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StationSentRecordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedOutTheCallAsksForSignInAndCancellingClosesTheScreen() throws Exception {
        gateway.answer(API, "{\"model\":{\"stationInfo\":{\"stationId\":42,\"stationName\":\"East Gate\"}}}");
        // Unlike the other tests, this one does not sign in before opening.
        SendPackageActivity activity = Gateway.open(ROUTE, SendPackageActivity.class);

        assertTrue(activity.isFinishing());
        assertFalse(Gateway.texts(activity.getWindow().getDecorView()).contains("East Gate"));
    }

    /**
     * Searches depth-first from view and returns the first Button whose text equals text, or null
     * if no descendant matches. contentEquals compares any CharSequence, so styled button text
     * also matches.
     */
    private static View findButton(View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findButton(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
