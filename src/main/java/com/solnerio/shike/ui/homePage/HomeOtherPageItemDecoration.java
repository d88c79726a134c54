/*
 * Spaces a two-column grid whose first layout position is a full-width header, giving that
 * position no offsets and splitting the gutters between pairs of items.
 */
package com.solnerio.shike.ui.homePage;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomeOtherPageItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    /**
     * The value is used as pixels with no conversion, so the caller supplies it already converted.
     */
    public HomeOtherPageItemDecoration(int sapce) {
        space = sapce;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        if(position == 0){//在第一行第一列
            return;
        }
        // Position 1 gives (1+1)%2 = 0 and takes the else branch (full left, half right); position
        // 2 gives 3%2 = 1, so it takes half left and full right.
        if ((position + 1) % 2 == 1) {
            outRect.left = space / 2;
            outRect.right = space;
            outRect.bottom = space;
        } else {
            outRect.bottom = space;
            outRect.left = space;
            outRect.right = space / 2;
        }


    }
}
