/*
 * Robolectric tests drive the crowd-source home screen through the Gateway rule, which queues
 * answers or failures for the main-page API and records what the screen sends. Each signed-in test
 * queues an answer, opens ROUTE, then dismisses the first-run guide with onBackPressed and
 * Gateway.idle before reading the decor view's text. The first test also opens the screen a second
 * time to check the guide is not shown again. Paging is checked through the pageIndex of the
 * latest recorded request. That includes a failed second page, which is retried from its error
 * row.
 */
package com.milavan.cainiaostation.activitys;

import android.view.View;
import android.widget.ListView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.commonsharelibrary.view.guideview.CommonGuideFragment;
import com.milavan.commonsharelibrary.view.pulltorefreshview.DampPullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrowedSourceHomeActivityTest {

    private static final String ROUTE = "http://milavan.com/station/crowdSourceHome";
    /**
     * Main-page call: answers and failures are queued against it, and sent(API) reads back the
     * parameters of the latest request, or null if none went out.
     */
    private static final String API = "mtop.milavan.station.stationproxy.getProxyMainPageData";

    @Rule
    public Gateway gateway = new Gateway();

    /**
     * Detects the guide by searching the printed fragment list for CommonGuideFragment's simple
     * name. An empty fragment list prints without it and gives false.
     */
    private static boolean guideShown(CrowedSourceHomeActivity activity) {
        return activity.getSupportFragmentManager().getFragments().toString().contains(CommonGuideFragment.class.getSimpleName());
    }

    @Test
    public void signedInShowsGuideOnceThenSchoolAndOrders() throws Exception {
        Gateway.signIn("alice");
        gateway.answer(API, "{\"success\":true,\"model\":{\"schools\":[{\"schoolId\":7,\"schoolName\":\"East Campus\",\"bind\":true,"
                + "\"proxyOpen\":true}],\"orders\":[{\"proxyOrderCode\":\"P9\",\"address\":\"Dorm 3\",\"fee\":4,\"status\":1}]}}");
        // A signed-in first visit with a queued answer shows the guide over the page.
        CrowedSourceHomeActivity activity = Gateway.open(ROUTE, CrowedSourceHomeActivity.class);
        assertTrue(guideShown(activity));
        // Back dismisses the guide, and idle lets the fragment removal and the answered request
        // finish before any text is read.
        activity.onBackPressed();
        Gateway.idle();
        assertFalse(guideShown(activity));

        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("East Campus") && shown.contains("Dorm 3"));
        // The first load asks for page 1.
        assertEquals(1, gateway.sent(API).getIntValue("pageIndex"));
        // The help icon on the home page starts EntrustOrderActivity.
        activity.findViewById(com.milavan.cainiaostation.R.id.st_iv_get_package_help).performClick();
        assertEquals(EntrustOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second activity instance in the same run opens without the guide, so the shown-once
        // state outlives the first instance.
        assertFalse(guideShown(Gateway.open(ROUTE, CrowedSourceHomeActivity.class)));
    }

    @Test
    public void schoolWithoutCrowdSourceShowsItsNotice() throws Exception {
        Gateway.signIn("alice");
        // The school here lacks proxyOpen, and the screen shows its unsupported-school text
        // instead of orders.
        gateway.answer(API, "{\"success\":true,\"model\":{\"schools\":[{\"schoolId\":7,\"schoolName\":\"East Campus\",\"bind\":true}],\"orders\":[]}}");
        CrowedSourceHomeActivity activity = Gateway.open(ROUTE, CrowedSourceHomeActivity.class);
        activity.onBackPressed();
        Gateway.idle();
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains(activity.getString(com.milavan.cainiaostation.R.string.st_proxyorder_homepage_empty_text_school_unsupport)));
    }

    @Test
    public void failedAnswerGivesItsMessage() throws Exception {
        Gateway.signIn("alice");
        // Unlike the station search, this screen toasts its own system-error string, not the text
        // after '::'.
        gateway.fail(API, "FAIL_BIZ_ERROR::no");
        CrowedSourceHomeActivity activity = Gateway.open(ROUTE, CrowedSourceHomeActivity.class);
        assertEquals(activity.getString(com.milavan.cainiaostation.R.string.courier_wait_error_system), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedNextPageIsAskedForAgainOnRetry() throws Exception {
        Gateway.signIn("alice");
        StringBuilder orders = new StringBuilder();
        // Twenty orders are queued so the first page is long enough that reaching its last row
        // triggers a next-page request.
        for (int i = 0; i < 20; i++) {
            orders.append(i > 0 ? "," : "").append("{\"proxyOrderCode\":\"P").append(i).append("\",\"address\":\"Dorm ").append(i).append("\",\"fee\":4,\"status\":1}");
        }
        gateway.answer(API, "{\"success\":true,\"model\":{\"schools\":[{\"schoolId\":7,\"schoolName\":\"East Campus\",\"bind\":true,"
                + "\"proxyOpen\":true}],\"orders\":[" + orders + "]}}");
        CrowedSourceHomeActivity activity = Gateway.open(ROUTE, CrowedSourceHomeActivity.class);
        activity.onBackPressed();
        Gateway.idle();
        // The failure is queued after the first page has loaded, so only the next-page request
        // fails.
        gateway.fail(API, "FAIL_BIZ_ERROR::no");
        ListView list = ((DampPullToRefreshListView) activity.findViewById(com.milavan.cainiaostation.R.id.st_crowd_sourcing_home_refresh_root)).getRefreshableView();
        // Selecting the last row reaches the list's end and asks for pageIndex 2.
        list.setSelection(list.getCount() - 1);
        Gateway.idle();
        assertEquals(2, gateway.sent(API).getIntValue("pageIndex"));

        // a tap on the error row asks for the failed page again
        gateway.answer(API, "{\"success\":true,\"model\":{\"orders\":[]}}");
        // The failed load leaves an error row as the list's last child, and its only text is the
        // retry message.
        View errorRow = list.getChildAt(list.getChildCount() - 1);
        assertEquals("请求失败请稍后再试\n", Gateway.texts(errorRow));
        errorRow.performClick();
        Gateway.idle();
        // After the tap, the latest request is again page 2, so the retry repeats the failed page
        // rather than advancing to 3.
        assertEquals(2, gateway.sent(API).getIntValue("pageIndex"));
    }

    @Test
    public void signedOutClosesWithoutAsking() throws Exception {
        // With nobody signed in, the screen finishes at once and never calls API.
        CrowedSourceHomeActivity activity = Gateway.open(ROUTE, CrowedSourceHomeActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(null, gateway.sent(API));
    }
}
