/*
 * Wraps a Dialog built with the skevaldialog style. Chained setters adjust its window, and show
 * and dissmiss open and close it. The window is read once in the constructor; when it is null, the
 * gravity, animation and width setters do nothing.
 */
package com.solnerio.shike.widget.skevaldialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solnerio.shike.R;

/**
 * 封装Dailog
 */
class SKEvalDialogBuilder {
    private Dialog dialog;
    private Window window;


    SKEvalDialogBuilder(Context context){
        dialog = new Dialog(context, R.style.skevaldialog);
        window =dialog.getWindow();
    }


    /**
     * Returns this so the width and gravity setters can follow in one chain, as SKEvalDialogUtil
     * does.
     */
    public SKEvalDialogBuilder setContentView(View view) {
        dialog.setContentView(view);
        return this;
    }

    public SKEvalDialogBuilder setGravity(int gravity) {
        if (window != null) {
            window.setGravity(gravity);
        }
        return this;
    }

    SKEvalDialogBuilder setAnimStyle(int animStyle) {
        if (window != null) {
            window.setWindowAnimations(animStyle);
        }
        return this;
    }

    SKEvalDialogBuilder setWidthmatchParent() {
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Only the attributes object returned by the window is changed here; setAttributes is
            // not called.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
       return this;
    }


    public void show() {
        dialog.show();
    }

    void dissmiss() {
        dialog.dismiss();
    }
}
