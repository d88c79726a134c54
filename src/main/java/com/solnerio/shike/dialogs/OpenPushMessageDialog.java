/*
 * Builds a two-button prompt on the shared customdialog layout. It fills that layout's title and
 * message views, relabels its confirm and cancel views, and hides neutral_btn and single_line. The
 * confirm handler starts the settings screen through the Context given to the constructor, so that
 * Context has to be able to start an activity.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;

/**
 * Asks the user to switch on notifications for this app. "去开启" opens the app's notification
 * settings (the app details page before Android 8); "取消" just closes the dialog.
 */
public class OpenPushMessageDialog extends Dialog {
    /**
     * Kept from the constructor because the confirm handler needs it both for the package name and
     * to start the settings screen.
     */
    private Context context;

    public OpenPushMessageDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups below depend on the layout being set first, since findViewById finds nothing
        // before setContentView.
        setContentView(R.layout.customdialog);
        ((TextView) findViewById(R.id.title)).setText("开启推送通知");
        ((TextView) findViewById(R.id.message)).setText("打开通知，及时获取任务进度和活动消息");
        // With these two gone, only confirm and cancel remain.
        findViewById(R.id.neutral_btn).setVisibility(View.GONE);
        findViewById(R.id.single_line).setVisibility(View.GONE);
        TextView confirm = (TextView) findViewById(R.id.confirm_btn);
        TextView cancel = (TextView) findViewById(R.id.cancel_btn);
        confirm.setText("去开启");
        cancel.setText("取消");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE exists only from API 26
                // (Android 8). Older systems get the app details page instead, addressed by a
                // package: URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                } else {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + context.getPackageName()));
                }
                context.startActivity(intent);
                // The dialog is dismissed only after the settings screen has been started.
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
