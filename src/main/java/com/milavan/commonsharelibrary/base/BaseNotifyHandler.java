package com.milavan.commonsharelibrary.base;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.NotificationUtil;

import java.util.List;

/**
 * Posts station notifications, skipping any whose target activity is already in front.
 */
public class BaseNotifyHandler {

    protected static final String NOTIFICATION_TITLE = "菜鸟驿站";
    /**
     * Incremented for every PendingIntent. With FLAG_UPDATE_CURRENT, a repeated request code for
     * an equal intent would overwrite the extras of an earlier notification, so the handlers share
     * one counter.
     */
    protected static int mRequestId = 0;
    public Context mContext;
    protected ActivityManager mManager;
    protected NotificationUtil mNotificationUtil;

    public BaseNotifyHandler(Context ctx) {
        super();
        this.mContext = ctx;
        mManager = (ActivityManager) ctx
                .getSystemService(Context.ACTIVITY_SERVICE);
        mNotificationUtil = NotificationUtil.getInstance(ctx);
    }

    public Class<?> mNotifyParentClazz;

    // 根据当前运行的activity 动态判断是否需要显示notification
    protected void showNotification(Class<?> parentClazz, String desClazz,
                                    final Intent intent, String title, boolean needRepeatSound) {
        boolean inSameApp = false;

        List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        // Only the front task is inspected. With no task information, inSameApp stays false and
        // the back-stack path is used.
        if (tasks != null && tasks.size() > 0) {
            String topActivity = tasks.get(0).topActivity.getClassName();
            String packageName = tasks.get(0).topActivity.getPackageName();
            // The overloads without a class pass "", which never equals a class name, so those
            // always notify.
            if (desClazz.equals(topActivity)) {
                return;
            }

            // 上个页面跟当前在同一个应用内创建新task会导致上个页面不在同一个返回栈中
            inSameApp = packageName.equals(mContext.getPackageName());
        }

        showNotificationByStatus(parentClazz, intent, title, inSameApp, needRepeatSound);
    }

    protected void showNotification(String desClazz, final Intent intent, String title,
                                    boolean needRepeatSound) {
        showNotification(mNotifyParentClazz, desClazz, intent, title, needRepeatSound);
    }

    public void showNotification(String desClazz,
                                 final Intent intent, String title) {
        showNotification(mNotifyParentClazz, desClazz, intent, title, false);
    }

    public void showNotification(final Intent intent, String title, boolean needRepeatSound) {
        showNotification("", intent, title, needRepeatSound);
    }

    public void showNotification(final Intent intent, String title) {
        showNotification("", intent, title, false);
    }

    private void showNotificationByStatus(Class<?> parentClazz, final Intent intent, String title,
                                          boolean inSameApp, boolean needRepeatSound) {

        // A null intent becomes an empty Intent, so a notification is still posted.
        Intent i = intent == null ? new Intent() : intent;
        PendingIntent pendingIntent;
        // Inside the app, a plain PendingIntent keeps the existing back stack. Otherwise
        // TaskStackBuilder builds the parent stack from parentClazz, so Back stays in the app.
        if (inSameApp) {
            pendingIntent = PendingIntent.getActivity(mContext, mRequestId++, i,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);

            if (parentClazz != null) {
                stackBuilder.addParentStack(parentClazz);
            }

            //将开启的目的页面加入堆栈
            stackBuilder.addNextIntent(i);

            // Gets a PendingIntent containing the entire back stack
            pendingIntent = stackBuilder.getPendingIntent(mRequestId++,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        if (needRepeatSound) {
            mNotificationUtil.notifyRepeat(NOTIFICATION_TITLE, title, pendingIntent);
        } else {
            mNotificationUtil.notify(NOTIFICATION_TITLE, title, pendingIntent);
        }
    }

    public Intent createJumpToH5Intent(String desUrl, int titlebarStyle) {
        Bundle stationBundle = new Bundle();
        stationBundle.putString("url", desUrl);
        // Added only when positive. The one-argument overload passes 0 and leaves the key out.
        if (titlebarStyle > 0) {
            stationBundle.putInt("titlebarStyle", titlebarStyle);
        }

        final Intent resultIntent = new Intent();
        resultIntent.setData(Uri.parse("guoguo://go/stationWebView"));
        // Restricts resolving of the route URI to this app's package.
        resultIntent.setPackage(mContext.getPackageName());
        resultIntent.putExtras(stationBundle);

        MilavanStatistics.ctrlClick("Station Agoo notify linkUrl=" + desUrl);
        return resultIntent;
    }

    public Intent createJumpToH5Intent(String desUrl) {
        return createJumpToH5Intent(desUrl, 0);
    }
}
