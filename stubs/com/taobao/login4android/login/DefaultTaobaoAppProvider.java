// Stand-in for the sign-in SDK (com.taobao.login4android): the app's sign-in settings, as handed to
// Login.init and returned by DataProviderFactory.
package com.taobao.login4android.login;

public class DefaultTaobaoAppProvider {
    private boolean needSsoLogin;

    public void setNeedSsoLogin(boolean needSsoLogin) {
        this.needSsoLogin = needSsoLogin;
    }
}
