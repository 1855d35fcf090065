/*
 * Sends station push broadcasts to the app and checks which become notifications and which post a
 * crowd-source event. push broadcasts the content under the station action to the app's own
 * package and idles the looper so the receiver runs. The test object collects event states through
 * onEvent while it is registered. All six pushes go through one test: three should notify and
 * three should be dropped.
 */
package com.milavan.cainiaostation.agoo;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.eventbus.event.AgooCrowdSourceEvent;
import com.milavan.commonsharelibrary.etc.LibConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class STAgooBroadCastReceiverTest {

    /**
     * States of each AgooCrowdSourceEvent received, in arrival order.
     */
    private final List<Integer> events = new ArrayList<>();

    public void onEvent(AgooCrowdSourceEvent event) {
        events.add(event.state);
    }

    private static void push(String content) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage keeps the broadcast inside the app under test.
        app.sendBroadcast(new Intent(LibConstant.STATION_AGOO_ACTION).setPackage(app.getPackageName())
                .putExtra(LibConstant.STATION_AGOO_CONTENT, content));
        Gateway.idle();
    }

    /** The handlers keep the first context for the process, so every push is checked in one test. */
    @Test
    public void eachPushGoesToItsHandler() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        EventBus.getDefault().register(this);
        try {
            push("{\"type\":2,\"bizType\":\"SENDER\",\"description\":\"Parcel sent\",\"url\":\"https://h5.example/s?id=1\"}");
            push("{\"type\":7,\"subType\":\"TAKE\",\"description\":\"Order taken\",\"url\":\"https://h5.example/t\"}");
            push("{\"type\":14,\"subType\":\"ADD\",\"description\":\"Friend may pick up\"}");
            // Dropped: another station biz type, an unknown type, a payload that is no JSON.
            push("{\"type\":2,\"bizType\":\"pickup\",\"description\":\"no\"}");
            push("{\"type\":99,\"subType\":\"TAKE\",\"description\":\"no\"}");
            push("not json");
        } finally {
            EventBus.getDefault().unregister(this);
        }

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Three of the six pushes notify: the SENDER push, the type 7 push and the type 14 push.
        assertEquals(3, shown.size());
        StringBuilder texts = new StringBuilder();
        for (Notification notification : shown) {
            texts.append(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).append('|');
        }
        assertTrue(texts.toString(), texts.toString().contains("Parcel sent|") && texts.toString().contains("Order taken|")
                && texts.toString().contains("Friend may pick up|"));
        // The content intent can hold several intents; the page is the last one, the station
        // web-view route carrying the push's url as an extra.
        Intent[] opened = shadowOf(shown.get(0).contentIntent).getSavedIntents();
        Intent page = opened[opened.length - 1];
        assertEquals("guoguo://go/stationWebView", page.getDataString());
        assertEquals("https://h5.example/s?id=1", page.getStringExtra("url"));
        // Across all six pushes, exactly one event is posted, with state 1.
        assertEquals(1, events.size());
        assertEquals(1, (int) events.get(0));
    }
}
