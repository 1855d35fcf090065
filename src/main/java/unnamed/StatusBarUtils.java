package unnamed;

import android.content.Context;

/**
 * Height of the system status bar.
 */
public class StatusBarUtils {

    /**
     * The platform's status_bar_height in pixels, or 0 when the platform has none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
