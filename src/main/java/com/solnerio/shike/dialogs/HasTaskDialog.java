/*
 * DialogFragment that offers a close icon and a finish button. getIntentce stores the order number
 * in a static field that the finish listener reads later, so every instance sees the most recently
 * passed value. The finish button opens the apply screen through UiHelp2 with that order number
 * and then dismisses.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.ui.UiHelp2;

public class HasTaskDialog extends DialogFragment {

    /**
     * Static, so a second getIntentce call changes the order number for any instance already
     * showing.
     */
    private static String order_sn;
    /**
     * Assigned at the end of onCreateDialog. The click listeners use it only later, when the user
     * taps.
     */
    private Dialog dialog;

    public static HasTaskDialog getIntentce(String order_sn1) {
        order_sn = order_sn1;
        return new HasTaskDialog();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_hastask, null);
        ImageView im_close = (ImageView) view.findViewById(R.id.im_close);
        TextView tv_finish = (TextView) view.findViewById(R.id.tv_finish);

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiHelp2.startAskAnswerApplyActivity(getActivity(), "点赞", order_sn);
                dialog.dismiss();
            }
        });

        dialog = new Dialog(getActivity());
        // FEATURE_NO_TITLE has to be requested before setContentView, as Dialog requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;

    }
}
