// Stand-in for the hybrid web view SDK (android.taobao.windvane): URL checks.
package android.taobao.windvane.util;

public class WVUrlUtil {

    /** An http or https URL. */
    public static boolean isCommonUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
