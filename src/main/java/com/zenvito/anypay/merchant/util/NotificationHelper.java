/*
 * Checks whether the app may post notifications and posts one built from the icon, title and
 * content given to the four-argument constructor; the one-argument constructor leaves those unset.
 * On Android O and later a channel is created before each post, and tapping the notification opens
 * the app's launcher activity.
 */
package com.zenvito.anypay.merchant.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知: 检查通知权限, 发出推送消息的通知 (点击打开应用)
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "anypay_message";
    /**
     * Static and bumped on each post, so notifications from every instance in this process get
     * distinct ids and do not replace one another.
     */
    private static int notifyId = 0;

    private Context context;
    private int smallIcon;
    private String title;
    private String content;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public NotificationHelper(Context context, int smallIcon, String title, String content) {
        this.context = context;
        this.smallIcon = smallIcon;
        this.title = title;
        this.content = content;
    }

    /**
     * 本应用的通知是否打开
     */
    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 发出通知
     */
    public void notifyed() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel that already exists keeps the user's settings for it, so this
            // can run on every post.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        // getLaunchIntentForPackage returns null when the package has no launcher activity; the
        // notification is then posted with no tap action.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // Every notification uses request code 0 and the same launch intent, so they all share
            // one PendingIntent, which FLAG_UPDATE_CURRENT updates in place.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // Post-increment: the first notification gets id 0, the next 1.
        manager.notify(notifyId++, builder.build());
    }
}
