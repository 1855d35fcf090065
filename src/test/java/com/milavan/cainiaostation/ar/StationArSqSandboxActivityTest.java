/*
 * Checks the AR sandbox pass-through screen: it reads stationId from its data URI, queries that
 * station's orders and starts the host's AR show route with each order's rack number and picture.
 * The show page belongs to another app, so the success test registers an activity with a matching
 * intent filter in the shadow package manager. Failures are checked by toast text and by no
 * activity being started.
 */
package com.milavan.cainiaostation.ar;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.milavan.cainiaostation.Gateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The AR sandbox pass-through: the station's orders go to the page at its target. */
@RunWith(RobolectricTestRunner.class)
public class StationArSqSandboxActivityTest {
    static final String API = "mtop.milavan.station.stationorder.queryStationOrders";
    /**
     * stationId=88 in the query is expected back as the request's stationId.
     */
    static final String DATA = "guoguo://go/stationAR_SQSandbox?stationId=88";

    /** The host app starts the pass-through by class, with the station in its data. */
    static StationArSqSandboxActivity open() {
        // Explicit class plus ACTION_VIEW data, the way the host app starts it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DATA))
                .setClass(RuntimeEnvironment.getApplication(), StationArSqSandboxActivity.class);
        StationArSqSandboxActivity activity = Robolectric.buildActivity(StationArSqSandboxActivity.class, intent).setup().get();
        Gateway.idle();
        return activity;
    }

    @Rule
    public Gateway gateway = new Gateway();

    @Test
    public void handsThePickCodesAndPicturesOn() throws Exception {
        // Two orders; the second has no goods, so its picture slot is null and both lists keep the
        // same length.
        gateway.answer(API, "{\"success\":true,\"model\":{\"orderList\":[{\"rackNo\":\"A-1\",\"goods\":[{\"itemPic\":\"p.png\"}]},{\"rackNo\":\"B-2\"}]}}");
        Gateway.signIn("alice");
        // The AR page at the target belongs to the host app: a stand-in answers its route here.
        ComponentName show = new ComponentName(RuntimeEnvironment.getApplication(), "host.ArShowActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(show);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("guoguo");
        filter.addDataAuthority("go", null);
        filter.addDataPath("/stationAR_SQSandbox_Show", 0);
        packages.addIntentFilterForActivity(show, filter);
        StationArSqSandboxActivity activity = open();
        assertEquals(88, gateway.sent(API).getIntValue("stationId"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Arrays.asList("A-1", "B-2"), next.getStringArrayListExtra("pickcodes"));
        assertEquals(Arrays.asList("p.png", null), next.getStringArrayListExtra("imageurls"));
    }

    @Test
    public void aRefusedQueryShowsTheServerMessageAndGoesNowhere() throws Exception {
        // With success false, msgInfo is toasted unchanged and nothing is started.
        gateway.answer(API, "{\"success\":false,\"msgInfo\":\"驿站未开通\"}");
        Gateway.signIn("alice");
        StationArSqSandboxActivity activity = open();
        assertEquals("驿站未开通", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noAnswerShowsTheSystemError() throws Exception {
        // No answer is queued for the API, and the screen toasts err_system_error.
        Gateway.signIn("alice");
        StationArSqSandboxActivity activity = open();
        assertEquals(activity.getString(com.milavan.cainiaostation.R.string.err_system_error), ShadowToast.getTextOfLatestToast());
    }
}
