/*
 * Writes a 600 by 1000 red PNG into a temporary folder, hands its path to an
 * `UploadPhotoImageView` in a bare activity, and waits for the listener to report. The listener
 * stores the URL and path on success, or the failure info in the path slot, so either outcome ends
 * the wait. The test then checks that the reported path is the one given and that the URL names a
 * JPEG file on disk.
 */
package com.milavan.cainiaostation.net.mtop.photo.upload;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadPhotoImageViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anAddedPhotoIsCompressedAndUploaded() throws Exception {
        File photo = folder.newFile("photo.png");
        Bitmap bitmap = Bitmap.createBitmap(600, 1000, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UploadPhotoImageView view = new UploadPhotoImageView(activity, null);
        // Slot 0 holds the uploaded URL and slot 1 the path. An array lets the anonymous listener
        // write into it.
        final String[] uploaded = new String[2];
        view.setUploadPhotoListener(new UploadPhotoListener() {
            @Override
            public void onUploadSuccess(String url, String path) {
                uploaded[0] = url;
                uploaded[1] = path;
            }

            @Override
            public void onUploadFailed(String path, String code, String subCode, String info) {
                // Failure writes only slot 1, which stops the wait. The path assertion then fails
                // with the failure info in its message.
                uploaded[1] = "failed " + info;
            }
        });
        // given relative, the photo is read and uploaded but not drawn: drawing a local file on this
        // JVM needs java.io opened to Robolectric
        String path = new File("").getAbsoluteFile().toPath().relativize(photo.toPath()).toString();
        view.setImageUrl(path);
        // Up to 500 rounds of 10 ms, about five seconds, each letting the main looper run posted
        // callbacks, stopping as soon as slot 1 is set.
        for (int i = 0; i < 500 && uploaded[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(path, uploaded[1]);
        // the upload is of the compressed copy, not of the photo itself
        File stored = new File(Uri.parse(uploaded[0]).getPath());
        // The URL's path must be an existing file ending in ".jpg", while the source was a PNG, so
        // the upload went through a converted copy.
        assertTrue(uploaded[0], stored.isFile() && stored.getName().endsWith(".jpg"));
    }
}
