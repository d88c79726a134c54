// Stand-in for the com.oubowu StickyItemDecoration library.
package com.oubowu.stickyitemdecoration;

public interface OnStickyChangeListener {
    /** The sticky item has scrolled off the top; index is its adapter position. */
    void onScrollable(int index);

    /** The sticky item is on screen (or absent), so the pinned copy is not needed. */
    void onInVisible();
}
