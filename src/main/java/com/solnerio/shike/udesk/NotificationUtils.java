/*
 * Posts a notification titled with the app name that carries the given text, opens the app's
 * launch activity when tapped, and clears itself afterwards. notifyMsg registers the channel on
 * Android 8.0 and later before posting, because notifications there need a channel. Every call
 * uses the same id, so a new message replaces the shown one rather than adding another.
 */
package com.solnerio.shike.udesk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.solnerio.shike.R;

/**
 * Shows a notification for a new customer-service message; tapping it opens the app.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "udesk_message";
    private static final int NOTIFY_ID = 1001;
    private static NotificationUtils instance;

    private NotificationUtils() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized NotificationUtils getInstance() {
        if (instance == null) {
            instance = new NotificationUtils();
        }
        return instance;
    }

    public void notifyMsg(Context context, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists performs no operation, so repeating this on
            // each message is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // If the package has no launch intent, the notification gets no tap action. FLAG_IMMUTABLE
        // is required for PendingIntents on Android 12 and later.
        PendingIntent pending = launch == null ? null : PendingIntent.getActivity(context, 0, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(content)
                .setContentIntent(pending)
                .setAutoCancel(true);
        // Reusing NOTIFY_ID updates the one visible notification.
        manager.notify(NOTIFY_ID, builder.build());
    }
}
