/*
 * Service that keeps itself in the foreground and schedules a repeating wake-up broadcast. On
 * Android O and later onCreate starts it in the foreground with a notification on a
 * high-importance channel. In onStartCommand, below API 18 it uses an empty Notification;
 * otherwise it binds a helper service, starts that helper in the foreground under the same ID and
 * immediately stops it with its notification removed. Every start re-registers an inexact
 * RTC_WAKEUP alarm broadcasting com.wake.gray about every five minutes and returns START_STICKY so
 * the system recreates the service after killing it.
 */
package com.solnerio.shike.utils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.solnerio.shike.R;
import com.solnerio.shike.ui.activity.MainActivity;

public class GrayService extends Service {

    private static final int WAKE_REQUEST_CODE = 6666;
    private static final int ALARM_INTERVAL = 5 * 60 * 1000;
    private static final String TAG = GrayService.class.getSimpleName();
    private static final int GRAY_SERVICE_ID = -1001;
    private GrayInnerService grayInnerService;

    /*灰色保活*/
    @Override
    public void onCreate() {
        Log.i(TAG, "GrayService->onCreate");
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(GRAY_SERVICE_ID, getNotification());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so this service can only be run through startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "GrayService->onStartCommand");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(GRAY_SERVICE_ID, new Notification());//API < 18 ，此方法能有效隐藏Notification上的图标
        } else {
            if (grayInnerService == null) {
                grayInnerService = new GrayInnerService();
            }
            Intent innerIntent = new Intent(this, GrayInnerService.class);
            // BIND_AUTO_CREATE creates the helper service if needed, and onServiceConnected does
            // the foreground work once the binder arrives.
            bindService(innerIntent, grayInnerService, Context.BIND_AUTO_CREATE);
        }
        AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent();
        alarmIntent.setAction("com.wake.gray");
        // The same request code and an action-only Intent on each start produce an equal
        // PendingIntent, and FLAG_UPDATE_CURRENT reuses it. AlarmManager therefore replaces the
        // earlier alarm instead of adding another.
        PendingIntent operation = PendingIntent.getBroadcast(
                this,
                WAKE_REQUEST_CODE, //消息码
                alarmIntent, //要发送的广播Intent
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The first trigger is the current time, then roughly every ALARM_INTERVAL milliseconds;
        // inexact scheduling lets the system shift these times.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), ALARM_INTERVAL, operation);
        //每5分钟执行一次
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "GrayService->onDestroy");
        super.onDestroy();
    }

    private Notification getNotification() {
        String channelId = "com.solnerio.shike.N1";
        String channelName = "bgService";
        NotificationManager systemService = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = null;
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            systemService.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(this, channelId);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("青禾")
                .setContentText("青禾正在运行")
                .setWhen(System.currentTimeMillis());
        notification = builder.build();
        // Besides being returned for startForeground, the notification is also posted under ID 0,
        // separate from GRAY_SERVICE_ID.
        systemService.notify(0, notification);
        return notification;
    }

    /**
     * 守护Service，灰色保活就在这里
     */
    public class GrayInnerService implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Service assistService = ((AssistService.LocalBinder)service).getService();
            // The helper uses GRAY_SERVICE_ID, the same ID as this service's foreground
            // notification; stopForeground(true) then takes the helper out of the foreground and
            // removes the notification posted under that ID.
            assistService.startForeground(GRAY_SERVICE_ID, getNotification());
            assistService.stopForeground(true);

            GrayService.this.unbindService(grayInnerService);
            // Clearing the field lets the next onStartCommand create and bind a fresh connection.
            grayInnerService = null;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }
}
