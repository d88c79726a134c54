/*
 * Spaces the items of a two-column grid, using whether an item's span index is even or odd to
 * decide which side gets the wider gap.
 */
package com.solnerio.shike.ui.mine;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.solnerio.shike.utils.ScreenUtil;

public class MineHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Base gap in pixels, converted once from dp at construction; every offset below is one or two
     * times it.
     */
    private int space;

    public MineHeaderItemDecoration(Context context ,float value){
        this.space = ScreenUtil.dip2px(context,value);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Both branches apply one rule: even span index gets 2×space left and space right, odd the
        // reverse, and every item gets 2×space below. With space 10, two columns meet with a 20 px
        // gap and both outer edges get 20 px. Other layout managers get no offsets set here.
        if(layoutManager instanceof StaggeredGridLayoutManager) {
            // The cast assumes the item view's layout params come from this manager type.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (layoutParams.getSpanIndex() % 2 == 0) {
                outRect.left = space * 2;
                outRect.right = space;
            } else {
                outRect.left = space;
                outRect.right = space * 2;
            }
            outRect.bottom = space*2;
        }else if(layoutManager instanceof GridLayoutManager){
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            if (layoutParams.getSpanIndex() % 2 == 0) {
                outRect.left = space * 2;
                outRect.right = space;
            } else {
                outRect.left = space;
                outRect.right = space * 2;
            }
            outRect.bottom = space*2;
        }
    }
}
