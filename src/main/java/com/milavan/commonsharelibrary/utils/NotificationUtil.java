/*
 * Process-wide singleton that posts notifications through the system NotificationManager. notify
 * and notifyRepeat delegate to notifyCustom with the library launcher icon. Non-repeat
 * notifications take a fresh ID from a counter starting at 10, so each stays visible. Repeat
 * notifications share ID 1, so each replaces the last. Sound and vibration in notifyCustom depend
 * on canDefaults, which reads a preference and silences them at night.
 */
package com.milavan.commonsharelibrary.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

import java.util.Calendar;

public class NotificationUtil {
    private static NotificationUtil mInstance;
    public static final String MESSAGE_AVOID_DISTURB = "message_avoid_disturb";

    private NotificationManager mNotificationManager;
    private Context mContext;
    private SharePreferenceHelper mSharedPreUtils;
    private int mNotificationId;
    /**
     * Fixed ID; since the other counter starts at 10 and only grows, repeat notifications do not
     * replace ordinary ones.
     */
    private int mNotificationIdRepeat = 1; // 同id的通知会被覆盖

    public static NotificationUtil getInstance(Context context) {
        // The first non-null context creates the instance; a null context before then returns
        // null, and later contexts are ignored.
        if (mInstance == null && context != null) {
            synchronized (NotificationUtil.class) {
                mInstance = new NotificationUtil(context);
            }
        }
        return mInstance;
    }

    private NotificationUtil(Context context) {
        this.mContext = context;
        mSharedPreUtils = SharePreferenceHelper.getInstance(mContext);
        mNotificationId = 10;
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(String title, String notificationText, PendingIntent contentIntent) {
        notifyCustom(title, notificationText, contentIntent, R.drawable.libs_ic_launcher, false);
    }

    public void notifyRepeat(String title, String notificationText, PendingIntent contentIntent) {
        notifyCustom(title, notificationText, contentIntent, R.drawable.libs_ic_launcher, true);
    }

    public void notify(String title,String notificationText, PendingIntent contentIntent, int drawableId) {
        // Unlike notifyCustom, this overload always sets sound and vibration regardless of
        // canDefaults and shows no timestamp.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(drawableId)
                .setTicker(notificationText)
                .setContentTitle(title)
                .setContentText(notificationText)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        builder.setContentIntent(contentIntent);
        // Post-increment: the first notification gets ID 10, the next 11.
        mNotificationManager.notify(mNotificationId++, builder.build());
    }

    @SuppressLint("NewApi")
    public void notifyCustom(String title, String notificationText, PendingIntent contentIntent, int drawableId, boolean isRepeat) {
        // Empty text posts nothing; an empty title is allowed.
        if (TextUtils.isEmpty(notificationText)) {
            return;
        }
        long when = System.currentTimeMillis();
        Notification notification = null;
        // Below Jelly Bean the standard layout is used; from Jelly Bean on, a custom RemoteViews
        // layout with icon, title and text is attached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(notificationText)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(drawableId)
                    .setWhen(when);
            if (canDefaults()) {
                builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            }
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                    .setWhen(when)
                    .setSmallIcon(drawableId)
                    .setTicker(notificationText)
                    .setContentTitle(title)
                    .setContentText(notificationText)
                    .setAutoCancel(true);
            if (canDefaults()) {
                builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            }

            notification = builder.build();
            RemoteViews contentView = new RemoteViews(mContext.getApplicationContext().getPackageName(), R.layout.libs_custom_notification_layout);

            contentView.setImageViewResource(R.id.libs_image, drawableId);
            contentView.setTextViewText(R.id.libs_title, title);
            contentView.setTextViewText(R.id.libs_text, notificationText);

            // Assigned after build(), so the custom layout replaces the one the builder produced.
            notification.contentView = contentView;
        }
        // Set on the built notification so both branches get it; the Jelly Bean builder never
        // received the intent.
        notification.contentIntent = contentIntent;
        if (isRepeat) {
            mNotificationManager.notify(mNotificationIdRepeat, notification);
        } else {
            mNotificationManager.notify(mNotificationId++, notification);
        }
    }

    private boolean canDefaults() {
        // The preference defaults to true, so quiet hours apply unless it is stored as false; with
        // it false, sound and vibration are always allowed.
        boolean canDefaults = mSharedPreUtils.getSharedPreferences().getBoolean(MESSAGE_AVOID_DISTURB, true);
        if (canDefaults) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            // Example: hour 23 or hour 7 returns false, and hour 8 returns true.
            if (hour >= 22 || hour < 8) {
                // 夜间不播报
                return false;
            }
        }
        return true;
    }
}
