package unnamed;

import android.content.Context;

import com.milavan.commonsharelibrary.utils.STNavHelp;

/**
 * Opens a URL in the station web view page (STNavHelp.gotoWVWebView).
 */
public final class iw {

    public static void a(Context context, String url) {
        STNavHelp.gotoWVWebView(context, url);
    }
}
