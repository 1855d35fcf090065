/*
 * Helpers for share content: one fills a ShareContent from its parts, and the other caches a
 * drawable resource as a PNG file so a share can refer to it by path.
 */
package com.milavan.wireless.adapter.impl.share.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.milavan.wireless.adapter.share.ShareContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builds share contents.
 */
public class ShareContentHelper {

    public static ShareContent genShareContent(String title, String content, String url,
                                               String imageUrl, String imagePath) {
        // shareType is not set here and keeps its default 0.
        ShareContent shareContent = new ShareContent();
        shareContent.title = title;
        shareContent.content = content;
        shareContent.url = url;
        shareContent.imageUrl = imageUrl;
        shareContent.imagePath = imagePath;
        return shareContent;
    }

    /**
     * Writes the image resource (the app's logo) to a png in the cache folder, once, and returns
     * its path; null when it can't be written.
     */
    public static String genLogoImagePath(Context context, int resId) {
        // The name carries the resource id, so each resource gets its own file. An existing file
        // is returned as it is, without decoding again.
        File file = new File(context.getCacheDir(), "share_logo_" + resId + ".png");
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            return null;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // When compressing fails, the partly written file is deleted so the next call tries
            // again instead of returning it.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                file.delete();
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
