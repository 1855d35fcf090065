package unnamed;

import android.content.Context;

import com.milavan.commonsharelibrary.utils.login.MilavanLoginCallBack;

/**
 * Another name for MilavanLoginCallBack: onSuccess, or onFailed(LoginAction) for cancel, failure
 * and logout.
 */
public class LoginCallback extends MilavanLoginCallBack {

    public LoginCallback(Context context) {
        super(context);
    }
}
