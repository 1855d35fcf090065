/*
 * Two file helpers for images. createImageFile makes an empty jpg with a time-stamped name in a
 * given folder. getRealFilePath turns a file or content uri into a filesystem path by reading the
 * media DATA column. Both return null rather than throw when the file or path can't be obtained.
 */
package com.milavan.commonsharelibrary.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    /**
     * Creates an empty jpg file with a time-stamped name in the folder (made when missing); null
     * when it can't be created.
     */
    public static File createImageFile(String rootPath) {
        if (rootPath == null) {
            return null;
        }
        File dir = new File(rootPath);
        // Missing folders are created; if mkdirs fails, the method gives up with null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        try {
            // Names are stamped to the millisecond, so two calls in the same millisecond share a
            // name, and the existing file is then returned as it is.
            if (file.exists() || file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /**
     * The file path behind a file:// or content:// uri; null when it can't be found.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex gives -1 when the provider has no DATA column, and the method
                    // then answers null.
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        return cursor.getString(index);
                    }
                }
            } finally {
                // The finally block closes the cursor also when the return inside the try has
                // already fired.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }
}
