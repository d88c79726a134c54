/*
 * Shows one of three rule-introduction dialogs, chosen by an integer type that sets its title and
 * illustration, with a close icon that dismisses it.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.R;

public class MustBeDialog extends Dialog {

    private Context context;
    /**
     * Read only in onCreate, so it must be given at construction.
     */
    private int type;

    public MustBeDialog(Context context, int type) {
        super(context, R.style.guideDialog);
        this.type = type;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.popupAnimation);
        setContentView(R.layout.dialog_mustbe);
        ImageView imClose = findViewById(R.id.im_close);
        ImageView imImage = findViewById(R.id.im_image);
        TextView tvTitle = findViewById(R.id.tv_title);
        // Types 1 and 2 each pick their own title and image; any other value, including 0 or a
        // negative number, falls through to the third variant.
        if (type == 1) {
            tvTitle.setText("100%必中专场玩法介绍");
            imImage.setImageResource(R.drawable.icon_mustbe);
        } else if (type == 2) {
            tvTitle.setText("金豆兑换专场玩法介绍");
            imImage.setImageResource(R.drawable.icon_mustbe_dou);
        } else {
            tvTitle.setText("必中券兑换专场玩法介绍");
            imImage.setImageResource(R.drawable.icon_mustbe_bzq);
        }
        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
