/*
 * Static helpers that write text to the system clipboard, clear it, and read it back. Both copy
 * overloads place a plain-text clip labelled "Label" and then show a toast. clear and getClipText
 * get the clipboard from the application context, using the passed context only as a null check.
 */
package com.solnerio.shike.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.solnerio.shike.common.ShikeApplication;

/**
 * 剪切板copy工具类
 */

public class CliBoardCopy {
    private CliBoardCopy() {

    }

    /**
     * 复制TextView内容到粘贴板
     *
     * @param context
     * @param tv
     */
    public static void copy(TextView tv, Context context) {
        // Does nothing when either argument is null; the TextView's text is trimmed before
        // copying, while the String overload copies its argument exactly as given.
        if (context != null && tv != null) {
            // 获取剪切板管理者
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建剪切板内容
            ClipData clip = ClipData.newPlainText("Label", tv.getText().toString().trim());
            // 设置到粘贴板中
            clipboard.setPrimaryClip(clip);

            RunUIToastUtils.setToast("已复制到粘贴板");
        }

    }

    /**
     * 复制字符串到粘贴板
     *
     * @param context
     */
    public static void copy(String str, Context context) {
        if (context != null && str != null) {
            // 获取剪切板管理者
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建剪切板内容
            ClipData clip = ClipData.newPlainText("Label", str);
            // 设置到粘贴板中
            clipboard.setPrimaryClip(clip);

            RunUIToastUtils.setToast("已复制到粘贴板");

        }
    }

    public static void clear(Context context) {
        if (context != null) {
            ClipboardManager cm = (ClipboardManager) ShikeApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Clearing works by setting a new clip whose text is empty, not by removing the clip.
            ClipData data = ClipData.newPlainText("Label", "");
            cm.setPrimaryClip(data);
        }
    }

    /**
     * 获取粘贴板内容
     *
     * @param context
     * @return
     */
    public static String getClipText(Context context) {
        if (context != null) {
            ClipboardManager cmb = (ClipboardManager) ShikeApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
            // Returns null when there is no clip, or when the first item carries no text, such as
            // an item holding only a URI or an intent.
            if (cmb.getPrimaryClip() != null) { //剪切板是否有内容
                ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);//取第一条内容

                if (item.getText() != null) {
                    return item.getText().toString();
                }
            }

        }
        // Also reached when context is null.
        return null;
    }

}
