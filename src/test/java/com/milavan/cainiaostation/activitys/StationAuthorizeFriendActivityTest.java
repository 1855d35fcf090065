/*
 * Exercises the authorised-friend screen against three calls: listing friends, creating a
 * relation, and deleting one by mobile number. A contact pick is simulated by calling
 * onActivityResult directly. The tests then check the resulting add request, the share dialog and
 * its chooser intent, the refusal of a bad number, and removal from the list.
 */
package com.milavan.cainiaostation.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Friends who may pick up: the list, adding one from the contacts, removing one, sharing. */
@RunWith(RobolectricTestRunner.class)
public class StationAuthorizeFriendActivityTest {
    static final String LIST = "mtop.milavan.station.userrelation.queryMyRelation";
    static final String ADD = "mtop.milavan.station.userrelation.createUserRelation";
    static final String DEL = "mtop.milavan.station.userrelation.deleteMyByMobile";

    @Rule
    public Gateway gateway = new Gateway();

    /**
     * Wraps the given JSON array as the list answer's model, then signs in and opens the screen,
     * which sends the list call when it opens.
     */
    private StationAuthorizeFriendActivity open(String friends) throws Exception {
        gateway.answer(LIST, "{\"model\":" + friends + "}");
        Gateway.signIn("alice");
        return Gateway.open("guoguo://go/stationAuthorizefriend", StationAuthorizeFriendActivity.class);
    }

    private static void picked(StationAuthorizeFriendActivity activity, String name, String phone) {
        // Passes request code 86 with name and phone extras straight to onActivityResult, in the
        // shape a contact pick returns, and idling then lets the add call run.
        activity.onActivityResult(86, Activity.RESULT_OK, new Intent().putExtra("name", name).putExtra("phone", phone));
        Gateway.idle();
    }

    @Test
    public void listsTheAuthorisedFriends() throws Exception {
        StationAuthorizeFriendActivity activity = open("[{\"mobile\":\"13900000001\",\"name\":\"Bob\"}]");
        SelfPickBagsActivityTest.layOut(activity);
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Bob") && shown.contains("13900000001"));
    }

    @Test
    public void aPickedContactIsAuthorisedAndCanBeToldByShare() throws Exception {
        StationAuthorizeFriendActivity activity = open("[]");
        // The phone "+86 139-0000-0002" is sent as 13900000002, so the 86 prefix, the space and
        // the dashes are dropped.
        picked(activity, "Carol", "+86 139-0000-0002");
        assertEquals("13900000002", gateway.sent(ADD).getString("mobile"));
        assertEquals("Carol", gateway.sent(ADD).getString("name"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.st_authorizefriend_hasfriend_listview).getVisibility());
        // After adding, a dialog offers sharing. Its confirm button opens a list dialog, and item
        // 2 leads to a chooser whose wrapped send intent carries the message.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_share_button).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("我授权你为快递代取人"));
    }

    @Test
    public void aContactWithABadMobileNumberIsRefused() throws Exception {
        StationAuthorizeFriendActivity activity = open("[]");
        // The number 12345 is refused: the toast names the contact, and no add request is
        // recorded.
        picked(activity, "Dan", "12345");
        assertEquals("Dan:联系人手机号非法", ShadowToast.getTextOfLatestToast());
        assertNull(gateway.sent(ADD));
    }

    @Test
    public void removingAFriendSendsTheNumberAndShowsNoFriends() throws Exception {
        StationAuthorizeFriendActivity activity = open("[{\"mobile\":\"13900000001\",\"name\":\"Bob\"}]");
        SelfPickBagsActivityTest.layOut(activity);
        ListView list = (ListView) activity.findViewById(R.id.st_authorizefriend_hasfriend_listview);
        // The button in the first row removes Bob. His number goes into the delete request, and
        // then the empty-list layout is shown.
        list.getChildAt(0).findViewById(R.id.st_authorizefriend_item_button).performClick();
        assertEquals("13900000001", gateway.sent(DEL).getString("mobile"));
        assertEquals("已取消授权", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeLayout_nofriend).getVisibility());
    }
}
