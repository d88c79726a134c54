/*
 * Shows a fixed image popup from guide_must_be_dh with a close icon and a confirm image. onCreate
 * wires both. The close icon dismisses the dialog, while the confirm image only forwards to the
 * OnClickLinister set by the caller and leaves dismissing to it.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solnerio.shike.R;

/**
 * 捡漏中奖弹框
 */
public class LeakWinDialog extends Dialog {

    private OnClickLinister onClickLinister;
    private int poisition;
    private Context context;

    public LeakWinDialog(Context context) {
        super(context, R.style.guideDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.popupAnimation);
        setContentView(R.layout.guide_must_be_dh);
        ImageView close = (ImageView) findViewById(R.id.im_close);
        ImageView imgSure = (ImageView) findViewById(R.id.im_sure);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The listener is read at tap time, so it can be set after show(). With no listener set,
        // the confirm tap does nothing and the dialog stays open.
        imgSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickLinister != null) {
                    onClickLinister.click();
                }
            }
        });
    }

    public void setOnClickLinister(OnClickLinister onClickLinister) {
        this.onClickLinister = onClickLinister;
    }

    /**
     * Callback with no arguments, fired on each tap of the confirm image.
     */
    public interface OnClickLinister {
        void click();
    }
}
