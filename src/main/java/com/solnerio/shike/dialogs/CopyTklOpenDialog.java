/*
 * Shows a popup whose main image is a Bitmap supplied by the caller, with a close icon and a
 * tappable image that reports taps through OnClickLinister. The bitmap is stored at construction
 * and used only in onCreate, where it is re-encoded to PNG bytes and loaded into the image by
 * Glide. Tapping the image calls the listener but leaves the dialog open; only the close icon
 * dismisses it.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;

import java.io.ByteArrayOutputStream;

/**
 * 复制淘口令提示开单弹窗
 */
public class CopyTklOpenDialog extends Dialog {

    private OnClickLinister onClickLinister;

    Bitmap bgResource;
    private Context context;
    private int poisition;

    public CopyTklOpenDialog(Context context, Bitmap bgResource) {
        super(context, R.style.guideDialog);
        this.context = context;
        this.bgResource = bgResource;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.popupAnimation);
        setContentView(R.layout.dialog_copytkl);
        ImageView close = (ImageView) findViewById(R.id.im_close);
        ImageView open = (ImageView) findViewById(R.id.im_open);

        // With a null bitmap the image view keeps whatever the layout gives it. The quality of 100
        // is ignored for PNG, which is lossless.
        if (bgResource != null) {
            Log.i("###", "getWidth: " + bgResource.getWidth() + "getHeight" + bgResource.getHeight());
            bgResource.getWidth();
            bgResource.getHeight();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bgResource.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();
            Glide.with(context).load(bytes).into(open);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The listener is read at tap time, so setOnClickLinister can be called before or after
        // show(). With no listener set, the tap does nothing.
        open.setOnClickListener(new View.OnClickListener() {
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
     * Callback with no arguments, fired on each tap of the open image.
     */
    public interface OnClickLinister {
        void click();
    }
}
