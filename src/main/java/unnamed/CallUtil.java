/*
 * Nothing happens until the dialog's buttons are pressed: call only builds and shows the dialog
 * and returns at once. Both button handlers keep the context, number and listener through final
 * captures.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone call after the user confirms the number: a dialog shows it, and "拨打" opens the dialer
 * with it filled in. The listener (may be null) hears which button was chosen.
 */
public class CallUtil {

    public interface CallListener {
        void onCallOK(String tel);

        void onCallCancle(String tel);
    }

    /**
     * AlertDialog needs a context that can show a window, usually an activity.
     */
    public static void call(final Context context, final String tel, final CallListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(tel)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // ACTION_DIAL only opens the dialer with the number filled in and
                            // places no call, so no call permission is involved.
                            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                        } catch (ActivityNotFoundException e) {
                            // When no app handles the intent, the error is printed and onCallOK is
                            // still reported.
                            e.printStackTrace();
                        }
                        if (listener != null) {
                            listener.onCallOK(tel);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only this button reports a cancel. Closing the dialog with back or a tap
                        // outside calls neither listener method.
                        if (listener != null) {
                            listener.onCallCancle(tel);
                        }
                    }
                })
                .show();
    }
}
