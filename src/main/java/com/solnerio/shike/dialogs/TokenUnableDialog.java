/*
 * Builds a modal dialog that has a single confirm button and shows either a message or a custom
 * view, with its width set to half the screen. The Builder collects the text, view and listener
 * and holds its Context weakly. create() either reuses the shared static dialog or makes a new one
 * bound to the Builder's Activity, then inflates a fresh customdialog layout into it. Every key
 * event is swallowed, so the confirm button is the only way out, and that button clears the static
 * so the next create() starts fresh. The Builder's context must be an Activity, because create()
 * casts it to one.
 */
package com.solnerio.shike.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.dialog.CustomDialog;

import java.lang.ref.WeakReference;

public class TokenUnableDialog extends CustomDialog {

    /**
     * Shared by every Builder. While it is set and its Activity has not finished, create() reuses
     * it, keeping its first context and theme, and replaces its content.
     */
    private static TokenUnableDialog dialog;

    public TokenUnableDialog(Context context) {
        super(context);
    }

    public TokenUnableDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private String message;
        private View contentView;

        private String confirm_btnText;
        private DialogInterface.OnClickListener confirm_btnClickListener;

        /**
         * reference.get() is dereferenced without a check, so the context must still be reachable
         * when setMessage(int), setPositiveButton(int, …) and create() run.
         */
        WeakReference<Context> reference;

        public Builder(Context context) {
            this.reference = new WeakReference<>(context);
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            this.message = (String) reference.get().getText(message);
            return this;
        }

        /**
         * Set a custom content view, shown when no message is set
         */
        public Builder setContentView(View v) {
            // Used only when no message is set. It then replaces every child of the inflated
            // layout, including the confirm button.
            this.contentView = v;
            return this;
        }


        /**
         * Set the positive button resource and it's listener
         */
        public Builder setPositiveButton(int confirm_btnText,
                                         DialogInterface.OnClickListener listener) {
            this.confirm_btnText = (String) reference.get().getText(confirm_btnText);
            this.confirm_btnClickListener = listener;
            return this;
        }

        /**
         * Leaving the text null hides the confirm button in create().
         */
        public Builder setPositiveButton(String confirm_btnText,
                                         DialogInterface.OnClickListener listener) {
            this.confirm_btnText = confirm_btnText;
            this.confirm_btnClickListener = listener;
            return this;
        }

        @SuppressWarnings("deprecation")
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) reference.get().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            Activity owner = dialog == null ? null : dialog.getOwnerActivity();
            // owner is null when no dialog exists yet. A dialog whose Activity is finishing or
            // destroyed is dropped, so a new one is built for the current context.
            if (owner != null && (owner.isFinishing() || owner.isDestroyed())) {
                dialog = null;
            }
            if (dialog == null) {
                // A reused dialog keeps its first context, theme and owner Activity. A Builder
                // from another live Activity therefore gets the dialog bound to the earlier one.
                dialog = new TokenUnableDialog(reference.get(), R.style.mystyle);
                dialog.setOwnerActivity((Activity) reference.get());
                Log.i("####", "create: dialog=================" + reference.get().getClass());
            }
            // A new layout is inflated on every call. addContentView adds it, and setContentView
            // further down replaces the whole content with it, so a reused dialog does not pile up
            // old layouts.
            View layout = inflater.inflate(R.layout.customdialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.title)).getPaint().setFakeBoldText(true);
            // The title is made bold and then hidden, so only the message or custom view is
            // visible.
            layout.findViewById(R.id.title).setVisibility(View.GONE);


            ((TextView) layout.findViewById(R.id.message)).setGravity(Gravity.CENTER);
            // The neutral button and its divider are always hidden, leaving at most the confirm
            // button.
            layout.findViewById(R.id.neutral_btn).setVisibility(View.GONE);
            layout.findViewById(R.id.single_line).setVisibility(View.GONE);

            // set the confirm button
            if (confirm_btnText != null) {
                ((Button) layout.findViewById(R.id.confirm_btn))
                        .setText(confirm_btnText);
                if (confirm_btnClickListener != null) {
                    ((Button) layout.findViewById(R.id.confirm_btn))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The caller's listener runs before the dismissal, receiving
                                    // the shared dialog and BUTTON_POSITIVE.
                                    confirm_btnClickListener.onClick(
                                            dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                    // This, the handler below and create() (once the owner
                                    // Activity has finished) clear the static instance. Clearing
                                    // it lets the next create() build a fresh dialog.
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            });
                } else {
                    ((Button) layout.findViewById(R.id.confirm_btn))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // Without a listener, the button only dismisses the dialog and
                                    // clears the static instance.
                                    dialog.dismiss();
                                    dialog = null;
                                }
                            });
                }
            } else {
                // With no confirm text, the confirm button is hidden here and the cancel button is
                // hidden below, so neither button stays visible.
                layout.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
                layout.findViewById(R.id.second_line).setVisibility(View.GONE);
                layout.findViewById(R.id.cancel_btn).setBackgroundResource(R.drawable.single_btn_select);
            }

            // These run on both branches, so the cancel button and second divider always end
            // hidden and the confirm button always gets the single-button background.
            layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
            layout.findViewById(R.id.second_line).setVisibility(View.GONE);
            layout.findViewById(R.id.confirm_btn).setBackgroundResource(R.drawable.single_btn_select);

            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (contentView != null) {
                ((LinearLayout) layout).removeAllViews();
                ((LinearLayout) layout).addView(contentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // The inflated layout replaces any content, including the view added by addContentView
            // above.
            dialog.setContentView(layout);

            // swallow all key events so the dialog cannot be dismissed with the back key
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
            // The cast requires the Builder's context to be an Activity.
            Display display = ((Activity) reference.get()).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            Point size = new Point();
            display.getSize(size);
            // Only the width changes: a 1080-pixel-wide display gives a 540-pixel dialog, and the
            // height keeps the value from the window attributes.
            p.width = size.x / 2; //宽度设置为屏幕的一半
            dialog.getWindow().setAttributes(p);     //设置生效
            // create() does not show the dialog; the caller calls show() on the returned instance.
            return dialog;
        }
    }

}
