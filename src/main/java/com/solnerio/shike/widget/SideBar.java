/*
 * Adapts IndexBar's status callback to a letter listener: each status string IndexBar reports is
 * passed on unchanged as the touched letter.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The A–Z strip of the address book; reports the touched letter.
 */
public class SideBar extends IndexBar {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(final OnTouchingLetterChangedListener listener) {
        // This replaces any quick-status listener set earlier, and the given listener must not be
        // null once statuses arrive.
        setOnQuickStatusChangedListener(new OnQuickStatusChangedListener() {
            @Override
            public void onStatusChanged(String status) {
                listener.onTouchingLetterChanged(status);
            }
        });
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
