/*
 * Turns a push message into a system notification: onStartCommand parses the JSON string in the
 * UmengMsg extra into a NotificationBean and hands its body to showDialog. showDialog builds a
 * notification whose tap broadcasts the body's link type and value to NotificationClickReceiver.
 * On Android O and later a high-importance channel is created first, since notifications there
 * need a channel; the builder settings are the same in both branches.
 */
package com.solnerio.shike.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.model.NotificationBean;

import java.util.Random;

public class MyNotificationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 确保Intent不为null
        if (intent != null) {

            // 转对象-
            NotificationBean ntfBean = new Gson().fromJson(intent.getStringExtra("UmengMsg"), NotificationBean.class);

            // 自定义方法，弹出通知栏消息
            showDialog(ntfBean.getBody());
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void showDialog(NotificationBean.BodyEntity bodyEntity) {
        // A message without a body posts nothing.
        if (bodyEntity == null) {
            return;
        }

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The request code is the current time in whole seconds, so 5,500 ms gives 5; two
        // notifications built within one second get the same code, and FLAG_UPDATE_CURRENT then
        // rewrites the shared PendingIntent's extras with the later link.
        int i = (int) (System.currentTimeMillis() / 1000);

        // 点击通知后发送广播，由NotificationClickReceiver处理跳转
        Intent openActivityIntent = new Intent(this, NotificationClickReceiver.class);
        openActivityIntent.putExtra("UmengMsg_Link_type", bodyEntity.getLink_type());
        openActivityIntent.putExtra("UmengMsg_Link_value", bodyEntity.getLink_value());

        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), i, openActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notify = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                // Creating a channel with an id that already exists does not add a second channel,
                // so repeating this for every message adds no new channels.
                notificationManager.createNotificationChannel(channel);
            }

            Notification.Builder notification = new Notification.Builder(this, "channel_id");
            notification
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(bodyEntity.getTitle())
                    .setContentText(bodyEntity.getText())
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);

            notify = notification.build();
        } else {
            Notification.Builder notification = new Notification.Builder(this);
            notification
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(bodyEntity.getTitle())
                    .setContentText(bodyEntity.getText())
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);

            notify = notification.build();
        }

        // A random id for each notification lets every message show as its own entry instead of
        // replacing the previous one.
        manager.notify(new Random(System.nanoTime()).nextInt(), notify);
    }
}
