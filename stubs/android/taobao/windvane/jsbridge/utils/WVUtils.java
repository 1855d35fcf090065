// Stand-in for the hybrid web view SDK (android.taobao.windvane): URL helpers.
package android.taobao.windvane.jsbridge.utils;

import android.net.Uri;

public class WVUtils {

    /** The URL's host; null when it has none. A URL without scheme ("//host/path") is read as http. */
    public static String getHost(String url) {
        if (url == null) {
            return null;
        }
        String full = url.startsWith("//") ? "http:" + url : url;
        return Uri.parse(full).getHost();
    }
}
