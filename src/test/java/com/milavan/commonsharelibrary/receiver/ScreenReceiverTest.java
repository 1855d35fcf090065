/*
 * Checks that screen broadcasts reach the network channel's foreground and background notices,
 * read back from what is logged under the SessionCenter tag. send clears the log, broadcasts each
 * action, calls Gateway.idle() and returns the logged messages in order.
 */
package com.milavan.commonsharelibrary.receiver;

import android.app.Application;
import android.content.Intent;

import com.milavan.cainiaostation.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ScreenReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private List<String> send(String... actions) {
        ShadowLog.clear();
        for (String action : actions) {
            app.sendBroadcast(new Intent(action));
        }
        Gateway.idle();
        List<String> notices = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SessionCenter")) {
            notices.add(item.msg);
        }
        return notices;
    }

    /** The application's receiver tells the network channel of each move to background and back, once. */
    @Test
    public void screenOffAndUnlockSwitchBackgroundOnce() {
        // Starts from the foreground, whatever state earlier tests left; the notices this logs are
        // discarded.
        send(Intent.ACTION_USER_PRESENT);
        // Two screen-offs in a row give one notice, because the second finds the app already in
        // the background.
        assertEquals("[enterBackground]", send(Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_OFF).toString());
        assertEquals("[enterForeground]", send(Intent.ACTION_USER_PRESENT, Intent.ACTION_USER_PRESENT).toString());
    }
}
