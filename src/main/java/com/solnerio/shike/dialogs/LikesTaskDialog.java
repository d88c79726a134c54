/*
 * Supplies a title-less dialog fragment whose inflated layout closes the dialog when its ll_wx row
 * is tapped; a tap outside the dialog cancels it too.
 */
package com.solnerio.shike.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.solnerio.shike.R;

public class LikesTaskDialog extends DialogFragment {
    /**
     * Kept in a field so the click listener, which is created before the dialog, can reach it; the
     * listener reads it only when clicked, and by then onCreateDialog has assigned it.
     */
    private Dialog dialog;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_likes_task, null);
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);


        return dialog;

    }

}
