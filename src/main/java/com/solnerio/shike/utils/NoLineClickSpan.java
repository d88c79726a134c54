/*
 * Clickable text span drawn in the paint's link color without an underline; clicking does nothing
 * unless a subclass overrides onClick.
 */
package com.solnerio.shike.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NoLineClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {

    }
}
