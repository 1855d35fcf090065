// Stand-in for the image-loading view (com.alibaba.android.anyimageview): maps an image address to
// the local file that holds it. Only local files count, since nothing is downloaded.
package com.alibaba.android.anyimageview;

import android.net.Uri;

import java.io.File;

public class AnyImageViewManager {

    /** The file for a path or file:// URI that exists; null for anything else. */
    public static File getFilePathByUrl(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        File file = url.startsWith("file:") ? new File(Uri.parse(url).getPath()) : new File(url);
        return url.startsWith("file:") || url.startsWith("/") ? (file.isFile() ? file : null) : null;
    }
}
