/*
 * Shows a full-screen dialog of agreement text, where two bracketed titles are tappable links to
 * web pages, with agree and decline buttons. onCreate loads the layout, makes the window
 * transparent and full size, builds the styled text and wires both buttons. Each button dismisses
 * the dialog, then passes the choice as a boolean to the listener set through setOnClickLinister,
 * if one is set.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.ui.UiHelp2;

public class YinsiDialog extends Dialog {

    /**
     * Optional. When null, both buttons still close the dialog but no one is told the choice.
     */
    private OnClickLinister onClickLinister;

    public YinsiDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_diolog_xieyi_yinsi);
        Window dialogWindow = getWindow();
        // getWindow can return null, in which case the background, gravity and size steps are
        // skipped.
        if (dialogWindow != null) {
            //背景透明
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));

            //对齐方式
            dialogWindow.setGravity(Gravity.TOP);

            //大小
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // MATCH_PARENT on both sides means the dialog covers the whole window, so the layout
            // places its own content.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);//将属性设置给窗体
        }

        //ui相关
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        TextView tvCancel = findViewById(R.id.tvCancel);
        TextView tvContent = findViewById(R.id.tvContent);

        //富文本处理
        SpannableString selectText = new SpannableString("欢迎您使用星辰试用！我们将通过《星辰服务协议》和《隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况，了解您的相关权利。为了保障您的账户安全我们需要申请设备权限和设备信息。\n\n如您同意，请点击下方\"同意\"按钮以接受我们的服务。");

        ClickableSpan helpClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UiHelp2.startJJWebActivity(Constants.service_agreement);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去除下划线
            }
        };

        ClickableSpan questionClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UiHelp2.startJJWebActivity(Constants.privacy_agreement);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去除下划线
            }
        };

        // Offsets index the text above: 15 to 23 covers the eight characters of the first
        // bracketed title, and 24 to 30 covers the six of the second, skipping the connector at
        // 23. Any change to the sentence means recounting them. The flag 34 is
        // SPAN_INCLUSIVE_INCLUSIVE.
        selectText.setSpan(helpClick, 15, 15 + 8, 34);
        selectText.setSpan(questionClick, 15 + 9, 15 + 15, 34);
        // Color spans reuse the click-span ranges, so the coloured text and the tappable text
        // match.
        selectText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_text_color)), 15, 15 + 8, 34);
        selectText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.theme_text_color)), 15 + 9, 15 + 15, 34);
        tvContent.setText(selectText);
        // Without LinkMovementMethod, taps are not routed to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        //不同意
        tvCancel.setOnClickListener(v -> {
            // The dialog closes before the listener hears false.
            dismiss();
            if (onClickLinister != null) {
                onClickLinister.click(false);
            }
        });

        //同意
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (onClickLinister != null) {
                onClickLinister.click(true);
            }
        });
    }

    /**
     * confirm is true from the agree button and false from the cancel button.
     */
    public interface OnClickLinister {
        void click(boolean confirm);
    }

    public void setOnClickLinister(OnClickLinister onClickLinister) {
        this.onClickLinister = onClickLinister;
    }
}
