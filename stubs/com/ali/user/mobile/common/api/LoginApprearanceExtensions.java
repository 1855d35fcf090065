// Stand-in for the sign-in UI SDK (com.ali.user.mobile): the app's customisation of the sign-in page.
package com.ali.user.mobile.common.api;

public class LoginApprearanceExtensions {
    private Class<?> fullyCustomizeLoginFragment;

    public void setFullyCustomizeLoginFragment(Class<?> fragmentClass) {
        this.fullyCustomizeLoginFragment = fragmentClass;
    }
}
