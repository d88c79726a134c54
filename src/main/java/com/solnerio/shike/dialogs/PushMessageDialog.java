/*
 * Shows a full-screen promotional image dialog anchored at the top of the window, built entirely
 * in the constructor from a picture bean. Tapping the image passes the bean's order and link to
 * UiHelp2.startActivityByType and then dismisses; the close icon only dismisses. The dialog is not
 * cancelable, yet the back key still closes it through onKeyDown.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.PopWindowDataBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.widget.GlideRoundTransform;

public class PushMessageDialog extends Dialog {
    private Context context;
    private PopWindowDataBean.DataBean.AppPictureBean pictureBean;

    public PushMessageDialog(Context context, int themeResId, PopWindowDataBean.DataBean.AppPictureBean pictureBean) {
        super(context, themeResId);
        this.context = context;
        this.pictureBean = pictureBean;
        init(context);
    }

    private void init(Context context) {
        View dialogView = View.inflate(context, R.layout.dialog_home_msg_dialog, null);
        setContentView(dialogView);
        Window window = this.getWindow();
        if (window != null) {
            // A ColorDrawable of 0 is fully transparent, so only the layout's own content is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        // With cancel turned off, neither outside taps nor the default back handling close the
        // dialog; the back key is handled explicitly below.
        setCancelable(false);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            // Returning false after dismiss reports the key as not handled, but the dialog has
            // already been closed by then.
            return false;
        }


        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        ImageView imImage = findViewById(R.id.im_image);
        ImageView imClose = findViewById(R.id.im_close);
        // The image is loaded only when its source is neither null nor empty; otherwise the view
        // keeps whatever the layout defines, and tapping it still launches the link.
        if (pictureBean.getPic_src() != null && !pictureBean.getPic_src().equals("")) {
            Glide.with(context).load(pictureBean.getPic_src()).transform(new GlideRoundTransform(context, 3)).into(imImage);
        }

        imImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkClick();
                dismiss();
            }
        });
        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void checkClick() {
        UiHelp2.startActivityByType(pictureBean.getPic_order(), pictureBean.getPic_link());
    }
}
