package unnamed;

import com.milavan.commonsharelibrary.utils.login.MilavanLoginInfo;

/**
 * The signed-in user (static getters from MilavanLoginInfo) and the login actions of
 * {@link LoginManager}.
 */
public class UserManager extends MilavanLoginInfo {

    public static LoginManager getInstance() {
        return LoginManager.getInstance();
    }
}
