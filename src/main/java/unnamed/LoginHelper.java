package unnamed;

import com.milavan.commonsharelibrary.utils.login.MilavanLoginInfo;

/**
 * Another name for MilavanLoginInfo: the sign-in state (isLogin, getUserId, ...).
 */
public class LoginHelper extends MilavanLoginInfo {
}
