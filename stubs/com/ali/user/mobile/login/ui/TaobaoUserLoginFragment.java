// Stand-in for the sign-in UI SDK (com.ali.user.mobile): the sign-in page as a support Fragment. A
// subclass binds the widgets below and calls afterViews(); the login button then signs in through
// the Login stand-in and closes the page once signed in.
package com.ali.user.mobile.login.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ali.user.mobile.ui.widget.AUAutoCompleteTextView;
import com.ali.user.mobile.ui.widget.AUCheckCodeGetter;
import com.ali.user.mobile.ui.widget.AUPwdInputBox;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.taobao.login4android.Login;

public class TaobaoUserLoginFragment extends Fragment {
    protected AUAutoCompleteTextView mAccountCompleteTextView;
    protected AUPwdInputBox mPasswordInputBox;
    protected AUCheckCodeGetter mLoginCheckCodeGetter;
    protected AUTitleBar mTitleBar;
    protected Button mLoginButton;
    protected TextView mLoginFindPwd;
    protected TextView mSwitchUserLogin;
    protected TextView mRegistNewTV;

    protected void afterViews() {
        if (mLoginButton != null) {
            mLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Login.login(true);
                    if (Login.checkSessionValid() && getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
    }
}
