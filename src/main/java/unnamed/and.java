package unnamed;

import com.milavan.commonsharelibrary.utils.login.ILoginCallBack;
import com.milavan.commonsharelibrary.utils.login.MilavanLogin;

/**
 * Login after the server reported the session expired: b(callBack) asks for a login even though
 * the local session still looks valid, c(callBack) drops a callback that is still waiting. Hands
 * on to MilavanLogin.
 */
public final class and {

    private static final and INSTANCE = new and();

    private and() {
    }

    public static and a() {
        return INSTANCE;
    }

    public void b(ILoginCallBack callBack) {
        MilavanLogin.getInstance().forceLogin(callBack);
    }

    public void c(ILoginCallBack callBack) {
        MilavanLogin.getInstance().removeCallback(callBack);
    }
}
