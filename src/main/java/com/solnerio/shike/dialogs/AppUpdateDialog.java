/*
 * Shows a full-window, non-cancelable update prompt built from plain strings. The notes are
 * semicolon-separated, a flag decides whether the cancel button is visible, and a download type
 * decides what the update button does. The constructor stores every value before init inflates the
 * layout and initView binds the views, so the fields are already set when the click listeners read
 * them.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.utils.StringUtils;

public class AppUpdateDialog extends Dialog {

    private String mnotes;
    private String mflag;
    private String murl;
    private String mdownloadType;
    private Context mcontext;

    public AppUpdateDialog(@NonNull Context context, @StyleRes int themeResId, String notes, String flag, String url, String downLoadType) {
        super(context, themeResId);
        this.mcontext = context;
        this.mnotes = notes;
        this.mflag = flag;
        this.murl = url;
        this.mdownloadType = downLoadType;
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_app_update, null);
        setContentView(view);
        Window window = this.getWindow();
        if (window != null) {
            // A color of 0x0000 has zero alpha, so the window background is fully transparent and
            // only the inflated layout is drawn; with MATCH_PARENT on both sides that layout fills
            // the window from the top.
            window.setBackgroundDrawable(new ColorDrawable(0x0000));
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // Back-key and outside-touch cancellation are turned off, so the cancel button's dismiss
        // is the dialog's own close control.
        setCancelable(false);
        initView();
    }

    /**
     * 覆写返回键, 让返回键不响应
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false here without calling super skips the dialog's default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        TextView notes = (TextView) findViewById(R.id.notes);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        TextView update = (TextView) findViewById(R.id.update);
        // Flag "1" shows the cancel button and "2" hides it, leaving no close control in the
        // dialog; an empty flag or any other value keeps the layout's default visibility.
        if (!StringUtils.isEmpty(mflag)) {
            switch (mflag) {
                case "1":
                    cancel.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    cancel.setVisibility(View.GONE);
                    break;
            }
        }
        if (!StringUtils.isEmpty(mnotes)) {
            // Each semicolon-separated entry becomes its own line with a trailing newline, e.g.
            // "Fix crash;New icon" becomes "Fix crash", newline, "New icon", newline.
            String[] lines = mnotes.split(";");
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < lines.length; i++) {
                text.append(lines[i]).append("\n");
            }
            notes.setText(text.toString());
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" opens murl with a VIEW intent, handing the link to whatever app handles
                // it; type "2" and any other value do nothing, and the dialog stays open in every
                // case.
                if (!StringUtils.isEmpty(mdownloadType)) {
                    switch (mdownloadType) {
                        case "1":
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(murl));
                            mcontext.startActivity(intent);
                            break;
                        case "2":
                            break;
                    }

                }

            }
        });
    }
}
