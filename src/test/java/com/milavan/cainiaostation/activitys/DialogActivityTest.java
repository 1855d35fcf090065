/*
 * Robolectric tests for DialogActivity, built directly from an Intent whose optional URL extra is
 * the route the confirm button opens. The open helper builds, shows and idles the activity. Each
 * test then clicks one button and checks which activity, if any, was started and that the dialog
 * is finishing.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Intent;
import android.widget.TextView;

import com.milavan.cainiaostation.Gateway;
import com.milavan.cainiaostation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    /**
     * A null url leaves the URL extra off entirely, covering a dialog with nothing to open.
     */
    private DialogActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class);
        if (url != null) {
            intent.putExtra("URL", url);
        }
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().visible().get();
        // Idle runs posted work so the content text is filled before the tests read it.
        Gateway.idle();
        return dialog;
    }

    /** Confirm opens the dialog's URL through the router and closes the dialog. */
    @Test
    public void confirmOpensUrl() {
        // This route resolves to FindStationActivity once confirmed.
        DialogActivity dialog = open("guoguo://go/findStation");
        assertTrue(((TextView) dialog.findViewById(R.id.st_dialog_content)).getText().length() > 0);
        dialog.findViewById(R.id.st_config_button).performClick();
        assertEquals(FindStationActivity.class.getName(),
                shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isFinishing());
    }

    /** Cancel, or confirm without a URL, only closes the dialog. */
    @Test
    public void cancelOrNoUrlOnlyCloses() {
        DialogActivity dialog = open("guoguo://go/findStation");
        // Cancel finishes without starting anything, even though a URL is present.
        dialog.findViewById(R.id.st_cancel_button).performClick();
        assertNull(shadowOf(dialog).getNextStartedActivity());
        assertTrue(dialog.isFinishing());

        // The same check with no URL extra, this time pressing confirm.
        dialog = open(null);
        dialog.findViewById(R.id.st_config_button).performClick();
        assertNull(shadowOf(dialog).getNextStartedActivity());
        assertTrue(dialog.isFinishing());
    }
}
