package unnamed;

import android.content.Context;

/**
 * Another name for {@link CallUtil}: a asks to confirm, then opens the dialer.
 */
public final class bid {

    public static void a(Context context, String tel, CallUtil.CallListener listener) {
        CallUtil.call(context, tel, listener);
    }
}
