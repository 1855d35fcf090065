/*
 * Builds the unregistered-courier screen with no extras, makes it visible and checks that its
 * texts include the title and the invitation string resource.
 */
package com.milavan.cainiaostation.activitys;

import android.app.Activity;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StationUnregisterCourierActivityTest {

    @Test
    public void showsItsTitleAndInvitation() {
        // setup runs the create-to-resume lifecycle, so the layout is inflated before its texts
        // are read.
        Activity activity = Robolectric.buildActivity(StationUnregisterCourierActivity.class).setup().visible().get();
        String shown = Gateway.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("校园包裹侠") && shown.contains(activity.getString(R.string.st_crowd_source_registe_knight_dialog_text)));
    }
}
