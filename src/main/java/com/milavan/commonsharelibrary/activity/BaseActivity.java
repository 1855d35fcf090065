/*
 * Base activity for screens that have a presenter and a business layer. Subclasses supply a
 * BaseImpl and a BaseMTopBusiness, and the lifecycle registers both on their event bus in onCreate
 * and onResume and unregisters them in onPause and onDestroy. It also reports page appear and
 * disappear events and spm identifiers to MilavanStatistics, and owns a progress dialog that
 * showProgressMask toggles. It listens for a session-expired broadcast that starts a login and
 * finishes the activity if the user cancels. needRegisteEventBus is read in onCreate, so a
 * subclass sets it before calling super.onCreate for it to apply there.
 */
package com.milavan.commonsharelibrary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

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

public abstract class BaseActivity extends BaseCommonStationActivity implements BaseView {

    private IntentFilter loginIntentFilter;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private LoginSessionExpiredReceive sessionExpiredReceive;
    /** The login callback still waiting for a session-expired login; dropped at destroy. */
    private ane mSessionLoginCallBack;

    /**
     * When true, the business is registered on create and on every resume; needRegisteSticky is
     * passed through to that registration.
     */
    protected boolean needRegisteEventBus = true;
    protected boolean needRegisteSticky = false;
    /**
     * When false, the business stays registered across pauses until onDestroy.
     */
    protected boolean needUnregisteOnPause = true;
    protected CommonProgressDialog mProgressDialog;
    private boolean immersed;
    private String componentName = "";
    private boolean openImmersedMode = false;
    /**
     * When non-empty, onStart reports this single value and pageSpmParams is ignored.
     */
    private String mSpmCntValue;
    private Map<String, String> pageSpmParams = new HashMap<String, String>();

    private String mPageName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressDialog = new CommonProgressDialog(this);
        // Full class name of the concrete subclass, compared against a fixed name in onCreate and
        // in the navigation overrides.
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
        // The presenter is registered whether or not needRegisteEventBus is set.
        if (getPresenter() != null) {
            getPresenter().registeEventBusImpl();
        }
        registerSessionExpiredReceive();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registration repeats on every resume because onPause may have unregistered it.
        if (needRegisteEventBus && getMtopBusiness() != null) {
            getMtopBusiness().registeEventBusSticky(needRegisteSticky);
        }
        if (getPresenter() != null) {
            getPresenter().registeEventBusImpl();
        }

        // A name set through setPageName is also pushed as the current page name; without one,
        // only the activity is passed.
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
        // The presenter is unregistered on every pause, while the business stays registered when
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
        // The null check stops a second call from registering a second receiver, although
        // loginIntentFilter is rebuilt on every call.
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
                // The previous callback, which is null on the first broadcast, goes to and.a().c
                // before the field is replaced. Each new callback makes the same call on itself
                // when it completes, and onDestroy makes it too.
                and.a().c(mSessionLoginCallBack);
                mSessionLoginCallBack = new ane(BaseActivity.this) {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        and.a().c(this);
                    }

                    @Override
                    public void onFailed(LoginAction loginAction) {
                        super.onFailed(loginAction);
                        and.a().c(this);
                        // Only a cancelled login closes the activity; other failures leave it
                        // open.
                        if (LoginAction.NOTIFY_LOGIN_CANCEL.equals(loginAction)) {
                            BaseActivity.this.finish();
                        }
                    }
                };
                and.a().b(mSessionLoginCallBack);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases everything this class set up: both event-bus registrations, the dialog, the
        // receiver and any pending login callback.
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
     * NEW_TASK plus CLEAR_TOP means that if target is already in the task, it is brought forward
     * and the activities above it are closed. Passing finish as true closes this activity after
     * the start call.
     */
    protected void startActivity(Class target, Bundle bundle, boolean finish) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(BaseActivity.this, target);
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    /**
     * Same as the Class overload, but target is a class name resolved within this app's package.
     */
    protected void startActivity(String target, Bundle bundle, boolean finish) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClassName(BaseActivity.this, target);
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    /**
     * Back is reported as consumed and finishes the activity; other keys reach the default
     * handling.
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
        // The dialog is null after onDestroy, so later calls do nothing.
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
        // Runs on every start, so values set after the first start are reported from the next one.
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
     * The caller's map is kept by reference, so later changes to it show up in the next onStart
     * report.
     */
    protected void setPageSpmParams(Map<String, String> params) {
        pageSpmParams = params;
    }


    /**
     * Return null when the screen has no presenter; every use checks for null.
     */
    public abstract BaseImpl getPresenter();

    public abstract BaseMTopBusiness getMtopBusiness();

}
