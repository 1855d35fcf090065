package unnamed;

import android.content.Context;

/**
 * Another name for {@link CallUtil}: dial asks to confirm, then opens the dialer.
 */
public final class PhoneCallHelper {

    public static void dial(Context context, String tel, CallUtil.CallListener listener) {
        CallUtil.call(context, tel, listener);
    }
}
