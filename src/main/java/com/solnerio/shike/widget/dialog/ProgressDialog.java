/*
 * Builds its whole view in code in the constructor: a centred vertical column holding a spinner
 * and a white label. The label is kept in tvLoad so setLoadText and setDefaultText can swap its
 * text at any time after construction.
 */
package com.solnerio.shike.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnerio.shike.R;

/**
 * Loading dialog: a spinner above a short text. The text can be changed while it shows and put
 * back to the default.
 */
public class ProgressDialog extends Dialog {
    private static final String DEFAULT_TEXT = "加载中...";
    private TextView tvLoad;

    public ProgressDialog(Context context) {
        super(context, R.style.loading_dialog);
        // 20dp is converted to pixels and truncated: at density 1.5 this is 30 px on every side.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        tvLoad = new TextView(context);
        tvLoad.setTextColor(Color.WHITE);
        tvLoad.setText(DEFAULT_TEXT);
        layout.addView(tvLoad);
        setContentView(layout);
        // Only outside touches are blocked. Cancelability is left at the Dialog default, so the
        // back key can still cancel it.
        setCanceledOnTouchOutside(false);
    }

    public void setLoadText(String text) {
        tvLoad.setText(text);
    }

    public void setDefaultText() {
        tvLoad.setText(DEFAULT_TEXT);
    }
}
