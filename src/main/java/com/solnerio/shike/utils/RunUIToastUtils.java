package com.solnerio.shike.utils;

import android.os.Process;
import android.widget.Toast;

import com.solnerio.shike.common.ShikeApplication;

/**
 * Shows a short toast from any thread: on the main thread at once, otherwise posted to it.
 */
public class RunUIToastUtils {

    private RunUIToastUtils() {
    }

    public static void setToast(final String text) {
        if (Process.myTid() == ShikeApplication.getMainThreadId()) {
            Toast.makeText(ShikeApplication.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            ShikeApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ShikeApplication.getContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
