// Stand-in for the message-box sync service (unnamed.aot): logs what it is handed.
package unnamed;

import android.util.Log;

/**
 * Stand-in for the message-box sync service, which this build cannot reach: a status upload is
 * logged and nothing leaves the machine. The callback (may be null) hears that it was taken.
 */
public final class aot {

    private static final String TAG = "MessageSync";

    public interface Callback {
        void onResult(boolean success);
    }

    public static void g(String topic, String data, Callback callback) {
        Log.d(TAG, topic + ": " + data);
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
