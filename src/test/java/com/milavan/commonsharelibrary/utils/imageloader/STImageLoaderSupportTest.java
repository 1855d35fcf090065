/*
 * Checks STImageLoaderSupport's singleton loader against a real PNG file and a remote URL, and how
 * it completes bare image paths.
 */
package com.milavan.commonsharelibrary.utils.imageloader;

import android.graphics.Bitmap;

import com.milavan.wireless.adapter.img.ILoadCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class STImageLoaderSupportTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set only by the callback; load resets it to null, so a callback that never runs shows as
     * null rather than as an earlier result.
     */
    private String result;

    private String load(String url) {
        result = null;
        STImageLoaderSupport.getInstance().loadImage(url, new ILoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                result = bitmap.getWidth() + "x" + bitmap.getHeight();
            }

            @Override
            public void onLoadFailed() {
                result = "failed";
            }
        });
        // Read right after loadImage returns, so the test expects the callback to run
        // synchronously; a load finishing later would leave null here.
        return result;
    }

    /** A local picture loads through the registered adapter; a remote one fails; a bare path gets the CDN host. */
    @Test
    public void loadsLocalPicturesOnly() throws Exception {
        File picture = folder.newFile("p.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 4x3 bitmap saved as PNG lets the decoded size be checked as "4x3";
            // try-with-resources closes the file before it is loaded.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("4x3", load(picture.getPath()));
        assertEquals("failed", load("https://img.milavan.com/p.png"));
        assertEquals("http://gw1.alicdn.com/tfs/p.png", STImageLoaderSupport.adapterImageUrl("tfs/p.png"));
    }
}
