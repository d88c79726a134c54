package com.solnerio.shike.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.solnerio.shike.common.ShikeApplication;

/**
 * App-wide helpers: the application context, the clipboard, and opening another installed app.
 */
public class AppUtils {

    private AppUtils() {
    }

    public static Context getContext() {
        return ShikeApplication.getContext();
    }

    public static void copy2clipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
    }

    /**
     * Starts the launcher screen of the app with this package name; an app that is not installed
     * only shows a toast.
     */
    public static void openApplication(String packageName, Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            RunUIToastUtils.setToast("未安装该应用");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
