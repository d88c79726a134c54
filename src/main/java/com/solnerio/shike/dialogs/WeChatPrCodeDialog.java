/*
 * A DialogFragment that shows a QR code image with a close action and a save action.
 * onCreateDialog inflates the layout, and the close icon dismisses the fragment. The save text
 * writes the bundled QR bitmap through ProductPicUtil under a fixed file name, asks the media
 * scanner to index the file, and shows a toast. The result is a plain Dialog with no title and a
 * transparent background, which closes when the user touches outside it.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.utils.ProductPicUtil;
import com.solnerio.shike.utils.RunUIToastUtils;

import java.io.File;
import java.io.IOException;

public class WeChatPrCodeDialog extends DialogFragment {
    private Dialog dialog;
    public WeChatPrCodeDialog() {
    }

    /**
     * Returns a new instance on every call, with no arguments set.
     */
    public static WeChatPrCodeDialog getInstance() {
        return new WeChatPrCodeDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder  builder = new AlertDialog.Builder(getActivity());
        View  rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_wechat_public_account,null);
        ImageView  imgClose = rootView.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(view -> {
            dismiss();
        });

        TextView  tvSaveQrImg = rootView.findViewById(R.id.tvSaveQrImg);
        tvSaveQrImg.setOnClickListener(view -> {
            // The mipmap must decode to a BitmapDrawable for this cast to succeed.
            Bitmap  bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.mine_wechat_public_account)).getBitmap();
            ProductPicUtil  picUtil = new ProductPicUtil();
            try {
                picUtil.saveFile(bitmap,"solnerio_wechat_public_account.png");
                File  file = new File(ProductPicUtil.ALBUM_PATH + "solnerio_wechat_public_account.png");
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+file)));
                // The toast is shown only when saving and the broadcast finish without an
                // IOException; on an IOException only the stack trace is printed.
                RunUIToastUtils.setToast("保存二维码成功");
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        // A new Dialog is built on each onCreateDialog, and the field is overwritten each time.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);

        //点击空白位置Dialog消失
        dialog.setCanceledOnTouchOutside(true);

        //设置Dialog的背景为透明
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }


}
