/*
 * Starts the picture preview from a plain host activity through its static start method, then
 * builds the preview from the captured intent and checks the URL, view and tap behaviour of the
 * fragment it hosts.
 */
package com.milavan.cainiaostation.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.Gateway;
import com.milavan.wireless.uikit.view.component.fragment.PicturePreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PicturePreviewActivityTest {

    /** start() opens the preview, whose picture view is given the URL; a tap closes the preview. */
    @Test
    public void showsPictureAndTapCloses() {
        // A bare FragmentActivity is the caller, so the intent that start() fires can be read from
        // its shadow.
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PicturePreviewActivity.start(caller, "https://img.milavan.com/p.png");
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        // Idling lets the fragment attach and create its view before the view is read.
        Gateway.idle();

        // The first fragment is taken to be the preview. Its arguments hold the URL under ARG_URL,
        // and its root view is the image view itself.
        Fragment fragment = preview.getSupportFragmentManager().getFragments().get(0);
        assertEquals("https://img.milavan.com/p.png", fragment.getArguments().getString(PicturePreviewFragment.ARG_URL));
        View shown = fragment.getView();
        assertTrue(shown instanceof AnyImageView);
        assertEquals(View.VISIBLE, shown.getVisibility());
        // Tapping the image finishes the hosting activity.
        shown.performClick();
        assertTrue(preview.isFinishing());
    }
}
