// Stand-in for the sign-in UI SDK (com.ali.user.mobile): opening the sign-in page signs in at once
// through the Login stand-in (the user named by the system property "login.user").
package com.ali.user.mobile.common.api;

import android.content.Context;

import com.taobao.login4android.Login;

public class AliUserLogin {
    public static LoginApprearanceExtensions mAppreanceExtentions;

    public static void setLoginAppreanceExtions(LoginApprearanceExtensions extensions) {
        mAppreanceExtentions = extensions;
    }

    public void openLoginPage(Context context) {
        Login.login(true);
    }
}
