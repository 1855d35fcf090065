/*
 * Shows this library's layout in place of the parent login fragment's own, keeping the parent's
 * login behaviour. onCreateView inflates st_custom_user_login_fragment once, keeps it in
 * contentView_ and titles the top bar; onViewCreated lets the parent run, binds the inherited
 * widget fields through the local findViewById, and only then calls afterViews, so those fields
 * are set before it sees them.
 */
package com.milavan.commonsharelibrary.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ali.user.mobile.login.ui.TaobaoUserLoginFragment;
import com.ali.user.mobile.ui.widget.AUAutoCompleteTextView;
import com.ali.user.mobile.ui.widget.AUCheckCodeGetter;
import com.ali.user.mobile.ui.widget.AUPwdInputBox;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.view.StationTopBar;

public final class CustomUserLoginFragment extends TaobaoUserLoginFragment {
    private View contentView_;
    private StationTopBar mTitleBarView;

    private Handler handler_ = new Handler();

    public CustomUserLoginFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void init_(Bundle savedInstanceState) {
    }

    private void initTitleBar() {
        // Needs contentView_ already inflated; if title_bar is missing, setTitle throws
        // NullPointerException, and if it is not a StationTopBar the cast throws.
        mTitleBarView = (StationTopBar) contentView_.findViewById(R.id.title_bar);
        mTitleBarView.setTitle(R.string.custom_user_login);
    }

    /**
     * Each lookup searches only this layout; an id absent from it leaves that inherited field null
     * when afterViews runs.
     */
    private void afterSetContentView_() {
        this.mAccountCompleteTextView = ((AUAutoCompleteTextView)this.findViewById(R.id.userAccountInput));
        this.mLoginButton = ((Button)this.findViewById(R.id.loginButton));
        this.mLoginFindPwd = ((TextView)this.findViewById(R.id.loginFindPwd));
        this.mPasswordInputBox = ((AUPwdInputBox)this.findViewById(R.id.userPasswordInput));
        this.mSwitchUserLogin = ((TextView)this.findViewById(R.id.switchLogin));
        this.mTitleBar = ((AUTitleBar)this.findViewById(R.id.titlebar));
        this.mRegistNewTV = ((TextView)this.findViewById(R.id.registNewUser));
        this.mLoginCheckCodeGetter = ((AUCheckCodeGetter)this.findViewById(R.id.checkCodeGetter));
        afterViews();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call and reuses the same view afterwards; attachToRoot is
        // false because the fragment manager adds the returned view to the container itself.
        if(contentView_ == null){
            contentView_ = inflater.inflate(R.layout.st_custom_user_login_fragment,container,false);
        }
        initTitleBar();
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterSetContentView_();
    }

    public View findViewById(int id) {
        return this.contentView_ == null?null:this.contentView_.findViewById(id);
    }
}
