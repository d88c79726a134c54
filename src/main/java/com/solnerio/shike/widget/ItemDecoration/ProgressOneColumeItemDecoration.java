package com.solnerio.shike.widget.ItemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for the one-column progress lists: 10dp under every row.
 */
public class ProgressOneColumeItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = (int) (10 * view.getResources().getDisplayMetrics().density);
    }
}
