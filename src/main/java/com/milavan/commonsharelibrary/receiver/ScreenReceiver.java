/*
 * Tracks foreground and background state in one shared singleton and switches SessionCenter at
 * each transition. Screen-off and user-present broadcasts drive it through onReceive, and activity
 * callbacks drive it through callOnUserLeaveHint and callOnResume. The inBackground flag makes a
 * repeated signal of the same kind do nothing, and each real transition also tries to cache the
 * home splash settings.
 */
package com.milavan.commonsharelibrary.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import anet.channel.SessionCenter;

import com.milavan.commonsharelibrary.utils.ConfigUtil;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

import java.util.List;

import unnamed.akk;

public class ScreenReceiver extends BroadcastReceiver {
    private final static String TAG = "ScreenReceiver";

    private static ScreenReceiver instance = new ScreenReceiver();
    /**
     * The enter methods read this flag before their callers update it, so each enter method sees
     * the previous state.
     */
    private boolean inBackground = false;
    private ScreenReceiver() {
    }
    public static ScreenReceiver getInstance() {
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The enter call must come before the flag assignment. If they were reversed, the guard in
        // the enter method would skip the transition.
        if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
            enterBackground(context);
            inBackground = true;
        } else if (intent.getAction().equals("android.intent.action.USER_PRESENT")) {
            enterForeground(context);
            inBackground = false;
        }
        Log.d(TAG, "app backgroud = " + inBackground);
    }

    public void enterForeground(Context context){
        // Example: screen off followed by user present runs enterBackground once and this branch
        // once. A later callOnResume then finds inBackground false and does nothing.
        if (inBackground) {
            // 进入切换主题模式
            ConfigUtil.getInstance().installTheme(context);
            Log.d(TAG, "SessionCenter.getInstance().enterForeground()");
            SessionCenter.getInstance().enterForeground();
            cacheHomeSplashSettings(context);
        }
    }

    public void enterBackground(Context context){
        if (! inBackground) {
            Log.d(TAG, "SessionCenter.getInstance().enterBackground()");
            SessionCenter.getInstance().enterBackground();
            cacheHomeSplashSettings(context);
        }
    }

    //离开界面时，若应用已不在前台，则切换到后台状态
    public void callOnUserLeaveHint(Context app) {
        if (!atApplication(app)){
            enterBackground(app);
            inBackground = true;
            Log.d(TAG, "app backgroud = " + inBackground);
        }
    }
    public void callOnResume(Context app) {
        enterForeground(app);
        inBackground = false;
        Log.d(TAG, "app backgroud = " + inBackground);
    }
    /**
     * Compares the package of the top task's top activity with this app's package. An empty
     * package, a null activity or any exception gives false, which callOnUserLeaveHint treats as
     * having left the app.
     */
    public static boolean atApplication(Context context) {
        final ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        try {
            final List<ActivityManager.RunningTaskInfo> runningTasks = activityManager
                    .getRunningTasks(1);
            if (runningTasks != null && runningTasks.size() > 0) {
                final ComponentName topActivity = runningTasks.get(0).topActivity;
                if (topActivity != null) {
                    String pkgName = topActivity.getPackageName();
                    if (!TextUtils.isEmpty(pkgName)
                            && pkgName.equals(context.getPackageName())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * 获取首页闪屏配置，非空时缓存到本地
     */
    private void cacheHomeSplashSettings(Context context) {
        try {
            // Only a non-empty value overwrites the stored settings, and any exception is
            // swallowed so a failure never interrupts the state switch.
            String homeSplashStr = akk.M("");
            if (!TextUtils.isEmpty(homeSplashStr)) {
                SharePreferenceHelper.getInstance(context).setHomeSplashSettings(homeSplashStr);
            }
        } catch (Exception e) {
        }

    }
}
