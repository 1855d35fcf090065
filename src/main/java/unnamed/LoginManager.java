package unnamed;

import com.milavan.commonsharelibrary.utils.login.ILoginCallBack;
import com.milavan.commonsharelibrary.utils.login.MilavanLogin;

/**
 * Login-gated actions under the names the screens use. Every call hands on to MilavanLogin:
 * registering a callback asks for a login (a signed-in user hears onSuccess at once), and
 * unregistering drops it from the queue if it is still waiting.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void register(ILoginCallBack callBack) {
        MilavanLogin.getInstance().login(callBack);
    }

    public void unregister(ILoginCallBack callBack) {
        MilavanLogin.getInstance().removeCallback(callBack);
    }

    public void addCallback(ILoginCallBack callBack) {
        register(callBack);
    }

    public void removeCallback(ILoginCallBack callBack) {
        unregister(callBack);
    }

    public void addListener(ILoginCallBack callBack) {
        register(callBack);
    }

    public void removeListener(ILoginCallBack callBack) {
        unregister(callBack);
    }

    /**
     * Asks for a login with the login page; callBack may be null.
     */
    public void login(ILoginCallBack callBack) {
        register(callBack);
    }

    /**
     * Renews the session without the login page; callBack may be null.
     */
    public void refresh(ILoginCallBack callBack) {
        MilavanLogin.getInstance().autoLogin(callBack);
    }

    public void logout(ILoginCallBack callBack) {
        MilavanLogin.getInstance().logout(callBack);
    }
}
