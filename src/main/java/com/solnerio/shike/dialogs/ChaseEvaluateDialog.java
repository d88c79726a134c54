/*
 * Shows a full-screen prompt with the number of gold beans a task holds, a close icon and a button
 * that leads to the progress screen. The constructor stores the amount and builds the dialog
 * straight away through init. init inflates the layout and sizes the window, then initView fills
 * the text and wires both clicks. The go-progress button posts two EventBus events in a fixed
 * order and then dismisses.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.ProgressTabSelectEvent;
import com.solnerio.shike.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class ChaseEvaluateDialog extends Dialog {
    /**
     * Gold amount from the constructor. Only a value above zero replaces the layout's default
     * text.
     */
    private float mgold;

    public ChaseEvaluateDialog(Context context, int theme, float goldCount) {
        super(context, theme);
        this.mgold = goldCount;
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_home_chase_evaluate, null);
        setContentView(view);
        final Window window = getWindow();
        if (window != null) {
            // A transparent background with MATCH_PARENT width and height lets the layout draw the
            // whole screen itself.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // Back still closes the dialog, because onKeyDown dismisses on KEYCODE_BACK itself.
        setCancelable(false);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dismiss();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        TextView gold = (TextView) findViewById(R.id.gold);
        TextView mGoProgressView = (TextView) findViewById(R.id.goProgress);
        // Float concatenation keeps the decimal: 3f gives the title "3.0金豆" inside "任务包含3.0金豆待领取".
        // Both strings and the colour go to StringUtils.initHighLight, and its result is shown.
        if (mgold > 0) {
            String title = mgold + "金豆";
            String des = "任务包含" + mgold + "金豆待领取";
            CharSequence style = StringUtils.initHighLight(title, des, Color.parseColor("#F75144"));
            gold.setText(style);
        }
        ImageView imgClose = (ImageView) findViewById(R.id.im_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mGoProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the "main_progress" message first, then ProgressTabSelectEvent with index
                // 2, so subscribers receive them in that order before the dialog closes.
                EventBus.getDefault().post(new MessageEvent("", "main_progress"));
                EventBus.getDefault().post(new ProgressTabSelectEvent(2));
                dismiss();
            }
        });
    }
}
