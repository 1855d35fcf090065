/*
 * Fragment-hosting base activity built on BaseToolBarFragmentActivity. Subclasses supply a
 * presenter and a BaseMTopBusiness, which are registered on their event bus in onCreate and
 * onResume and unregistered in onPause and onDestroy. Statistics receive page appear and disappear
 * events and the page's spm identifiers, and a progress dialog backs showProgressMask. A
 * session-expired broadcast starts a login, and cancelling that login finishes the activity.
 * needRegisteEventBus is read during onCreate, so a subclass sets it before calling
 * super.onCreate.
 */
package com.milavan.commonsharelibrary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.milavan.commonlibrary.navigation.BaseToolBarFragmentActivity;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseView;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.StatusBarProxy;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.commonsharelibrary.view.CommonProgressDialog;
import com.taobao.login4android.broadcast.LoginAction;

import java.util.HashMap;
import java.util.Map;

import unnamed.and;
import unnamed.ane;

public abstract class BaseFragmentActivity extends BaseToolBarFragmentActivity implements BaseView {
    private IntentFilter loginIntentFilter;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private LoginSessionExpiredReceive sessionExpiredReceive;
    /** The login callback still waiting for a session-expired login; dropped at destroy. */
    private ane mSessionLoginCallBack;

    /**
     * When true, the business is registered on create and on each resume, with needRegisteSticky
     * passed through.
     */
    protected boolean needRegisteEventBus = true;
    protected boolean needRegisteSticky = false;
    /**
     * When false, the business is not unregistered on pause and stays registered until onDestroy.
     */
    protected boolean needUnregisteOnPause = true;
    protected CommonProgressDialog mProgressDialog;
    private boolean immersed;
    private String componentName = "";
    private boolean openImmersedMode = false;

    private String mPageName = null;

    /**
     * When non-empty, onStart reports this value and pageSpmParams is not used.
     */
    private String mSpmCntValue;
    private Map<String, String> pageSpmParams = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressDialog = new CommonProgressDialog(this);
        // Class name of the concrete subclass, checked against a fixed name in onCreate and the
        // start and finish overrides.
        componentName = getComponentName().getClassName();
        if (needRegisteEventBus) {
            if (getMtopBusiness() != null) {
                getMtopBusiness().registeEventBusSticky(needRegisteSticky);
            }
            if (openImmersedMode && componentName.equals("com.milavan.cainiaostation.activitys.StationActivity")) {
                if (Build.USER.equals("flyme")) {
                    immersed = StatusBarProxy.setImmersedWindow(getWindow());
                    if (immersed) {
                        StatusBarProxy.setStatusBarDarkIconFlyme(getWindow(), true);
                    }
                } else if (Build.VERSION.SDK_INT >= 19) {
                    if (Build.BRAND.equals("Xiaomi")) {
                        immersed = StatusBarProxy.setImmersedWindow(getWindow());
                        if (immersed) {
                            StatusBarProxy.setStatusBarDarkIconMiui(this, true);
                        }
                    } else {
                        immersed = StatusBarProxy.setImmersedWindow(getWindow());
                    }
                }
            }
        }
        // Runs even when needRegisteEventBus is false.
        if (getPresenter() != null) {
            getPresenter().registeEventBusImpl();
        }
        registerSessionExpiredReceive();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers on every resume, since the previous pause may have unregistered.
        if (needRegisteEventBus && getMtopBusiness() != null) {
            getMtopBusiness().registeEventBusSticky(needRegisteSticky);
        }
        if (getPresenter() != null) {
            getPresenter().registeEventBusImpl();
        }
        // With a page name set, it is sent both as the appearing page and as the current page
        // name; otherwise only the activity is passed.
        if (getPageName() != null) {
            MilavanStatistics.pageAppear(this, getPageName());
            MilavanStatistics.updatePageName(this, getPageName());
        } else {
            MilavanStatistics.pageAppear(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter always unregisters here, while the business keeps its registration when
        // needUnregisteOnPause is false.
        if (needUnregisteOnPause && getMtopBusiness() != null) {
            getMtopBusiness().unregisterEventBus();
        }
        if (getPresenter() != null) {
            getPresenter().unregisterEventBus();
        }
        MilavanStatistics.pageDisAppear(this);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        super.startActivityFromFragment(fragment, intent, requestCode);
        if (!componentName.contains("com.milavan.cainiaostation.activitys.StationActivity")) {
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        if (!componentName.contains("com.milavan.cainiaostation.activitys.StationActivity")) {
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (!componentName.contains("com.milavan.cainiaostation.activitys.StationActivity")) {
        }
    }

    private void registerSessionExpiredReceive() {
        loginIntentFilter = new IntentFilter();
        loginIntentFilter.addAction("com.milavan.cainiaostation.SESSION_EXPIRED");
        // Guarded so that repeated calls register only one receiver; the filter is rebuilt each
        // time regardless.
        if (sessionExpiredReceive == null) {
            sessionExpiredReceive = new LoginSessionExpiredReceive();
            registerReceiver(sessionExpiredReceive, loginIntentFilter);
        }
    }

    class LoginSessionExpiredReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.milavan.cainiaostation.SESSION_EXPIRED".equals(action)) {
                // The field's previous value, null on the first broadcast, goes to and.a().c
                // before it is replaced. The same call is made by each callback on itself when it
                // completes, and again in onDestroy.
                and.a().c(mSessionLoginCallBack);
                mSessionLoginCallBack = new ane(BaseFragmentActivity.this) {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        and.a().c(this);
                    }

                    @Override
                    public void onFailed(LoginAction loginAction) {
                        super.onFailed(loginAction);
                        and.a().c(this);
                        // A cancelled login finishes the activity; any other failure keeps it
                        // open.
                        if (LoginAction.NOTIFY_LOGIN_CANCEL.equals(loginAction)) {
                            BaseFragmentActivity.this.finish();
                        }
                    }
                };
                and.a().b(mSessionLoginCallBack);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the onCreate setup: event-bus registrations, the progress dialog, the broadcast
        // receiver and the outstanding login callback.
        super.onDestroy();
        if (getMtopBusiness() != null) {
            getMtopBusiness().unregisterEventBus();
        }
        if (getPresenter() != null) {
            getPresenter().unregisterEventBus();
        }
        if (mProgressDialog != null) {
            mProgressDialog.destroy();
            mProgressDialog = null;
        }
        if (sessionExpiredReceive != null) {
            unregisterReceiver(sessionExpiredReceive);
        }
        and.a().c(mSessionLoginCallBack);
        ToastUtil.cancelToast();
    }

    /**
     * With NEW_TASK and CLEAR_TOP, an existing target in the task is brought to the front and the
     * activities above it are closed. A true finish closes this activity once the start call
     * returns.
     */
    protected void startActivity(Class target, Bundle bundle, boolean finish) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(BaseFragmentActivity.this, target);
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    /**
     * Like the Class overload, except that target is a class name looked up in this app's package.
     */
    protected void startActivity(String target, Bundle bundle, boolean finish) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClassName(BaseFragmentActivity.this, target);
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    /**
     * Back is reported as consumed; other keys reach the default handling. Back finishes the
     * activity, including when a fragment is shown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showToast(String str) {
        ToastUtil.show(this, str);
    }

    @Override
    public void showToast(int id) {
        ToastUtil.show(this, getString(id));
    }

    @Override
    public void showProgressMask(boolean show) {
        // Null once onDestroy has run, so the call is then ignored.
        if (mProgressDialog != null) {
            if (show) {
                mProgressDialog.showDialog();
            } else {
                mProgressDialog.dismissDialog();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, so an identifier set later takes effect from the following
        // start.
        if (!TextUtils.isEmpty(mSpmCntValue)) {
            MilavanStatistics.updateSpmPage(this, mSpmCntValue);
        } else if (pageSpmParams.size() > 0) {
            MilavanStatistics.updateSpmPage(this, pageSpmParams);
        }
    }

    public String getPageName() {
        return mPageName;
    }

    public void setPageName(String mPageName) {
        this.mPageName = mPageName;
    }

    protected void setSpmCntValue(String spmCntValue) {
        mSpmCntValue = spmCntValue;
    }

    /**
     * The map is stored by reference, so the caller's later edits appear in the next onStart
     * report.
     */
    protected void setPageSpmParams(Map<String, String> params) {
        pageSpmParams = params;
    }


    /**
     * May return null when the screen has no presenter; every caller checks for null.
     */
    public abstract BaseImpl getPresenter();

    public abstract BaseMTopBusiness getMtopBusiness();
}
