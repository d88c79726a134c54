/*
 * Receives Umeng push messages and passes the raw body string on to MyNotificationService, which
 * parses it and posts the notification.
 */
package com.solnerio.shike.ui.service;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengMessageService;

public class UmengNotificationService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent) {
        // intent附的就是友盟的推送消息体
        String body = intent.getStringExtra("body");

        // 传给另一个Service干活
        Intent goService = new Intent();
        // 消息由自定义的“消息Service”来处理
        goService.setClass(context, MyNotificationService.class);
        // This key must match the UmengMsg extra that MyNotificationService reads.
        goService.putExtra("UmengMsg", body);

        context.startService(goService);
    }
}
