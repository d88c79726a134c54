/*
 * Handles a tap on a pushed notification by passing the link type and value that
 * MyNotificationService stored in the intent to UiHelp2.startActivityByType.
 */
package com.solnerio.shike.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solnerio.shike.ui.UiHelp2;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String linkType = intent.getStringExtra("UmengMsg_Link_type");

        UiHelp2.startActivityByType(linkType, intent.getStringExtra("UmengMsg_Link_value"));
    }
}
