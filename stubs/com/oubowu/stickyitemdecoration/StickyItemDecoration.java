// Stand-in for the com.oubowu StickyItemDecoration library.
package com.oubowu.stickyitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Watches the first item of the given view type while the list is drawn and tells the listener
 * whether it has scrolled above the top (so the pinned copy in the container should show).
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer mContainer;
    private final int mStickyViewType;
    private OnStickyChangeListener mListener;

    public StickyItemDecoration(StickyHeadContainer container, int stickyViewType) {
        mContainer = container;
        mStickyViewType = stickyViewType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (mListener == null || adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int stickyPosition = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == mStickyViewType) {
                stickyPosition = i;
                break;
            }
        }
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        if (stickyPosition >= 0 && (firstPosition > stickyPosition || (firstPosition == stickyPosition && first.getTop() < 0))) {
            mListener.onScrollable(stickyPosition);
        } else {
            mListener.onInVisible();
        }
    }
}
