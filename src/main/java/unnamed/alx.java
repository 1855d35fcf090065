package unnamed;

import android.content.Context;

import com.milavan.commonsharelibrary.utils.STNavHelp;

/**
 * Opens a URL in the station web view page (STNavHelp.gotoWVWebView).
 */
public final class alx {

    public static void b(Context context, String url) {
        STNavHelp.gotoWVWebView(context, url);
    }
}
