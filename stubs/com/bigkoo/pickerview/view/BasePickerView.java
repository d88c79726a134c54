// Stand-in for the com.bigkoo Android-PickerView library.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows the picker's content at the bottom of a mask: inside the given decor view, else in a dialog
 * (when isDialog), else over the activity's content.
 */
abstract class BasePickerView {
    final Context mContext;
    final FrameLayout mRoot;
    final ViewGroup mDecorView;
    private final boolean mIsDialog;
    private Dialog mDialog;

    BasePickerView(Context context, ViewGroup decorView, boolean isDialog, int maskColor, View content) {
        mContext = context;
        mDecorView = decorView;
        mIsDialog = isDialog;
        mRoot = new FrameLayout(context);
        // A tap on the mask does nothing in this stub; the library, with its default
        // outside-cancelable setting, dismisses the picker on such a tap.
        mRoot.setBackgroundColor(maskColor);
        content.setBackgroundColor(Color.WHITE);
        mRoot.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void show() {
        if (mRoot.getParent() != null || (mDialog != null && mDialog.isShowing())) {
            return;
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (mDecorView != null) {
            mDecorView.addView(mRoot, lp);
        } else if (mIsDialog) {
            mDialog = new Dialog(mContext);
            mDialog.setContentView(mRoot, lp);
            mDialog.show();
        } else {
            ((ViewGroup) ((Activity) mContext).findViewById(android.R.id.content)).addView(mRoot, lp);
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (mRoot.getParent() != null) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
    }

    public View findViewById(int id) {
        return mRoot.findViewById(id);
    }
}
