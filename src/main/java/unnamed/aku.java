package unnamed;

import com.milavan.commonsharelibrary.utils.login.ILoginCallBack;
import com.milavan.commonsharelibrary.utils.login.MilavanLogin;

/**
 * Login gate: a(callBack) asks for a login (a signed-in user hears onSuccess at once; callBack may
 * be null), c(callBack) drops a callback that is still waiting. Hands on to MilavanLogin.
 */
public final class aku {

    private static final aku INSTANCE = new aku();

    private aku() {
    }

    public static aku a() {
        return INSTANCE;
    }

    public void a(ILoginCallBack callBack) {
        MilavanLogin.getInstance().login(callBack);
    }

    public void c(ILoginCallBack callBack) {
        MilavanLogin.getInstance().removeCallback(callBack);
    }
}
