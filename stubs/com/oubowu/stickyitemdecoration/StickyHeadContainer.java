// Stand-in for the com.oubowu StickyItemDecoration library.
package com.oubowu.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the pinned copy of the sticky item, laid over the top of the list. */
public class StickyHeadContainer extends FrameLayout {

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
