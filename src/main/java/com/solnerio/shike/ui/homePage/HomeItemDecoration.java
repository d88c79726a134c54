/*
 * Adds spacing around two-column grid items, pairing the gutters so that the two items in a row
 * share one full space between them. The first headerCount layout positions get no offsets.
 */
package com.solnerio.shike.ui.homePage;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnerio.shike.utils.ScreenUtil;

public class HomeItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private   int headerCount;

    public HomeItemDecoration(Context mContext,int headerCount) {
        // Ten density-independent pixels, converted once to pixels for this context.
        space = ScreenUtil.dip2px(mContext, 10);
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        if (position < headerCount) {
            return;
        }
        // Counting from the first non-header item: with headerCount 2, position 2 gives (2-2+1)%2
        // = 1, so it takes the else branch (full left, half right), and position 3 gives 0, so it
        // takes half left and full right.
        if ((position-headerCount+1) %2 ==0) {
            outRect.left = space / 2;
            outRect.right = space;
            outRect.bottom = space;
        } else {
            outRect.bottom = space ;
            outRect.left = space;
            outRect.right = space / 2;
        }


    }
}
