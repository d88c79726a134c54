/*
 * Shows a reminder dialog built from one server-supplied data bean: a title, body text that may be
 * split across two text views, and up to two action buttons. All wiring happens in onCreate, so
 * the bean must be passed to the constructor before the dialog is shown. Each button's type string
 * decides what it does: "0" only closes the dialog, and any other type is passed with the button's
 * URL to UiHelp2.startActivityByType. For types "4" or "5", the hosting MustBeActivity200603, when
 * it is the context, is also finished before the dialog closes.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.musrbe.MustBeDialogBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.MustBeActivity200603;

public class LeakWinRemmindDialog extends Dialog {

    /**
     * Kept so the click handlers can finish the host activity when it is a MustBeActivity200603.
     */
    private Context context;
    /**
     * Source of every text and button setting; it is read only in onCreate.
     */
    private MustBeDialogBean.DataBean dataBean;
    private int poisition;

    public LeakWinRemmindDialog(Context context, MustBeDialogBean.DataBean data) {
        super(context, R.style.guideDialog);
        this.context = context;
        this.dataBean = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.popupAnimation);
        setContentView(R.layout.guide_must_be_remind);
        ImageView imClose = findViewById(R.id.im_close);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvTop = findViewById(R.id.tv_top);
        TextView tvBottom = findViewById(R.id.tv_bottom);
        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvRight = findViewById(R.id.tv_right);

        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvTitle.setText(dataBean.getTitle());
        String content = dataBean.getContent();
        // Content holding "@" is split at it, so "A@B" puts "A" in the top view and "B" in the
        // bottom view, and text after a second "@" is not shown. Without "@", the whole text goes
        // to the top view and the bottom view is hidden.
        if (content.contains("@")) {
            String[] split = content.split("@");
            tvTop.setText(split[0]);
            tvBottom.setText(split[1]);
        }else{
            tvTop.setText(content);
            tvBottom.setVisibility(View.GONE);
        }
        MustBeDialogBean.DataBean.ButtonBean leftButtonBean = dataBean.getLeftButton();
        MustBeDialogBean.DataBean.ButtonBean rightButtonBean = dataBean.getRightButton();
        tvLeft.setText(leftButtonBean.getInfo());
        // The left button is optional: an empty type or "-1" hides it, even though its label was
        // already set above.
        if (leftButtonBean.getTypeX().equals("") || leftButtonBean.getTypeX().equals("-1")) {
            tvLeft.setVisibility(View.GONE);
        } else {
            if (leftButtonBean.getTypeX().equals("0")) {
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            } else {
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UiHelp2.startActivityByType(leftButtonBean.getTypeX(), leftButtonBean.getUrl());
                        // Only types "4" and "5" also finish the host, and only when the context
                        // is a MustBeActivity200603; with any other context the host stays open.
                        if ((leftButtonBean.getTypeX().equals("4") || leftButtonBean.getTypeX().equals("5")) && context instanceof MustBeActivity200603) {
                            ((MustBeActivity200603) context).finish();
                        }
                        dismiss();
                    }
                });
            }
        }
        tvRight.setText(rightButtonBean.getInfo());
        // Unlike the left button, the right one is never hidden: any type other than "0",
        // including "" or "-1", is passed to startActivityByType.
        if (rightButtonBean.getTypeX().equals("0")) {
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } else {
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    UiHelp2.startActivityByType(rightButtonBean.getTypeX(), rightButtonBean.getUrl());
                    if ((rightButtonBean.getTypeX().equals("4") || rightButtonBean.getTypeX().equals("5")) && context instanceof MustBeActivity200603) {
                        ((MustBeActivity200603) context).finish();
                    }
                    dismiss();
                }
            });
        }
    }
}
