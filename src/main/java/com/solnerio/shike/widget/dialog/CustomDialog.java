/*
 * Builder only records strings and listeners, and nothing is inflated until create. That call
 * builds a fresh CustomDialog on the mystyle theme and fills the customdialog layout. It hides the
 * title or any button whose text was left null, sets the two dividers and installs the layout. The
 * returned dialog is not yet shown, so the caller still calls show on it.
 */
package com.solnerio.shike.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;

/**
 * Message dialog with an optional title and up to three buttons, built through Builder. A button
 * runs its listener and then closes the dialog.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Every field starts null. A null text is what hides the matching title or button, while a
     * null listener only means the button closes without a callback.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private String neutralText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener neutralListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Shown on the confirm_btn side.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Shown on the cancel_btn side.
         */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
            this.neutralText = text;
            this.neutralListener = listener;
            return this;
        }

        /**
         * Each call inflates new views and wraps them in a new dialog, so one Builder can produce
         * several independent dialogs.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context, R.style.mystyle);
            View layout = LayoutInflater.from(context).inflate(R.layout.customdialog, null);
            TextView tvTitle = (TextView) layout.findViewById(R.id.title);
            // Only null hides the title view; any non-null title is shown as given.
            if (title != null) {
                tvTitle.setText(title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            ((TextView) layout.findViewById(R.id.message)).setText(message);
            // Each button is tied to its DialogInterface constant, so one listener shared by
            // several buttons can tell them apart through its which argument.
            setButton(dialog, (TextView) layout.findViewById(R.id.confirm_btn), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, (TextView) layout.findViewById(R.id.cancel_btn), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            setButton(dialog, (TextView) layout.findViewById(R.id.neutral_btn), neutralText,
                    neutralListener, DialogInterface.BUTTON_NEUTRAL);
            // The divider between cancel and confirm shows only when both are there, and the
            // neutral row's divider only with the neutral button.
            layout.findViewById(R.id.second_line).setVisibility(
                    positiveText != null && negativeText != null ? View.VISIBLE : View.GONE);
            layout.findViewById(R.id.single_line).setVisibility(
                    neutralText != null ? View.VISIBLE : View.GONE);
            dialog.setContentView(layout);
            return dialog;
        }

        private void setButton(final CustomDialog dialog, TextView button, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // A button with no text is hidden and gets no click listener, so its listener, if any,
            // is never called.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing listener is skipped and the tap still closes the dialog.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    // The dialog is dismissed after the listener returns, so the callback runs
                    // while the dialog is still showing.
                    dialog.dismiss();
                }
            });
        }
    }
}
