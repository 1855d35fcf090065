/*
 * Checks the ids under which NotificationUtil posts notices, counting and reading them back
 * through Robolectric's ShadowNotificationManager.
 */
package com.milavan.commonsharelibrary.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilTest {

    /** Each notice gets its own id; a repeat notice replaces the last repeat; an empty one posts nothing. */
    @Test
    public void postsNoticesUnderTheirIds() throws Exception {
        // The private field is found by its name, so renaming it breaks this test at runtime, not
        // at compile time.
        Field instance = NotificationUtil.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null); // the singleton keeps the first test's context
        Context context = RuntimeEnvironment.getApplication();
        // The shadow wraps the manager of the same context given to getInstance, so it sees every
        // notice the util posts.
        ShadowNotificationManager manager = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        NotificationUtil util = NotificationUtil.getInstance(context);
        util.notify("Station", "Parcel 1 arrived", null);
        util.notify("Station", "Parcel 2 arrived", null);
        util.notifyRepeat("Station", "Pick up today", null);
        util.notifyRepeat("Station", "Pick up now", null);
        // Empty text posts nothing, so the count below stays at three.
        util.notify("Station", "", null);
        // Three = two notify ids (one per parcel notice) + one slot for repeat notices, because
        // the second notifyRepeat replaced the first.
        assertEquals(3, manager.size());
        // The test expects the repeat notice under id 1, holding the text of the latest
        // notifyRepeat.
        Notification repeat = manager.getNotification(1);
        assertEquals("Pick up now", repeat.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Station", repeat.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
