// Stand-in for the com.jkb VerificationCodeEditText library.
package com.jkb.vcedittext;

public interface VerificationAction {

    interface OnVerificationCodeChangedListener {
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }
}
