package com.solnerio.shike.widget.dialog.material;

/**
 * One row of a list dialog: its text, and mResId 1 when the row is the chosen one (0 otherwise).
 */
public class DialogMenuItem {
    public String mOperName;
    public int mResId;

    public DialogMenuItem(String operName, int resId) {
        mOperName = operName;
        mResId = resId;
    }

    public String getmOperName() {
        return mOperName;
    }
}
