/*
 * DialogFragment that shows a group QR image loaded from a URL and a line giving a WeChat name to
 * add by hand. getInstance stores both values in static fields that onCreateDialog reads, so the
 * last call wins across all instances. Tapping the ll_wx area dismisses the dialog, and so does
 * tapping outside it.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;

public class JoinChatDialog extends DialogFragment {

    private static String picUrl;
    private static String wxName;
    private Dialog dialog;

    public static JoinChatDialog getInstance(String url,String name) {
        picUrl = url;
        wxName = name;
        return new JoinChatDialog();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_joinchat, null);
        TextView tv_wx = (TextView) view.findViewById(R.id.tv_wx);
        ImageView im_wximg = (ImageView) view.findViewById(R.id.im_wximg);
        // The image is loaded whenever the layout contains im_wximg, and Glide loads whatever
        // picUrl holds.
        if (im_wximg != null && !im_wximg.equals("")) {
            Glide.with(getActivity())
                    .load(picUrl)
                    .into(im_wximg);
        }
        // wxName is appended as-is, so a null name prints as "null".
        tv_wx.setText("扫描二维码加群，如无法扫码，可添加微信："+wxName);
        LinearLayout btnconfirm = (LinearLayout) view.findViewById(R.id.ll_wx);
        btnconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;

    }
}
