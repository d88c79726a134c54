/*
 * A compound input made of an EditText and a clear icon, inflated from one layout into this
 * RelativeLayout. A text watcher shows the clear icon only while the field holds text. It forwards
 * every change of content to an optional CallBackEdit, including the empty string. Calling
 * setKeyType restricts the field to ASCII letters and digits.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solnerio.shike.R;

public class CompEditView extends RelativeLayout {

    private EditText et;
    private ImageView iv;
    /**
     * Letters a-z, A-Z and digits 0-9, the only characters the field accepts once setKeyType has
     * been called.
     */
    private String acceptedChars = "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM1234567890";
    /**
     * Still false when init runs from the constructors, so the restriction block there is skipped;
     * setKeyType sets it and applies the restriction directly.
     */
    private boolean restrictedKeys = false;
    private boolean isOpen = true;

    public CompEditView(Context context) {
        super(context);
        init(context);
    }

    public CompEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Delegates to the inner EditText, which init has already assigned in both constructors.
     */
    public void setHint(String str) {
        getInputView().setHint(str);
    }

    public void setCancelGone() {
        iv.setVisibility(View.GONE);
    }

    /**
     * May be set after construction; the watcher reads the field on each text change and skips a
     * null listener.
     */
    public void setListener(CallBackEdit callBackEdit) {
        this.callBackEdit = callBackEdit;
    }

    private CallBackEdit callBackEdit;

    public interface CallBackEdit {
        void sendNumber(String url);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.combination_widget_layout, this, true);
        et = (EditText) view.findViewById(R.id.change_qq_editText);
        iv = (ImageView) view.findViewById(R.id.change_qq_delete);
        // In restricted mode, characters outside acceptedChars are rejected, while the keyboard stays a plain
        // text keyboard.
        if (restrictedKeys) {
            applyKeyType();
        }
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both branches forward the current text to the callback; they differ only in
                // showing or hiding the clear icon.
                if (!"".equals(editable.toString()) && editable.toString().length() > 0) {
                    iv.setVisibility(View.VISIBLE);
                    if (callBackEdit != null) {
                        callBackEdit.sendNumber(editable.toString());
                    }
                } else {
                    if (callBackEdit != null) {
                        callBackEdit.sendNumber(editable.toString());
                    }
                    iv.setVisibility(View.GONE);
                }
            }
        });
        // Clearing the text fires afterTextChanged with an empty string, which hides the icon and
        // sends "" to the callback.
        iv.setOnClickListener(v -> et.setText(""));
    }

    public void setKeyType() {
        restrictedKeys = true;
        applyKeyType();
    }

    private void applyKeyType() {
        et.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                // Copies acceptedChars into a new char array, one character per position, on each
                // call.
                char[] numberChars = new char[acceptedChars.length()];
                for (int b = 0; b < acceptedChars.length(); b++) {
                    numberChars[b] = acceptedChars.charAt(b);
                }
                return numberChars;
            }

            @Override
            public int getInputType() {
                return android.text.InputType.TYPE_CLASS_TEXT;
            }
        });
    }

    public EditText getInputView() {
        return et;
    }

}
