// Stand-in for the network-channel SDK (anet.channel): it keeps no connections, so the app's
// foreground and background notices are only logged.
package anet.channel;

import android.util.Log;

public class SessionCenter {
    private static final SessionCenter INSTANCE = new SessionCenter();

    public static SessionCenter getInstance() {
        return INSTANCE;
    }

    public void enterForeground() {
        Log.d("SessionCenter", "enterForeground");
    }

    public void enterBackground() {
        Log.d("SessionCenter", "enterBackground");
    }
}
