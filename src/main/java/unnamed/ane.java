package unnamed;

import android.content.Context;

import com.milavan.commonsharelibrary.utils.login.MilavanLoginCallBack;

/**
 * Another name for MilavanLoginCallBack: onSuccess, or onFailed(LoginAction) for cancel, failure
 * and logout.
 */
public class ane extends MilavanLoginCallBack {

    public ane(Context context) {
        super(context);
    }
}
