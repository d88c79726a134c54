/*
 * Adds spacing around each item of a grid-style RecyclerView, so that two columns get even gaps.
 * The spacing is converted from dp to pixels once, in the constructor. For each item, the span
 * index picks which side gets the double gap, and every item gets a double gap on top. Layout
 * managers other than the two grid kinds get no offsets.
 */
package com.solnerio.shike.ui.freeTrial;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.solnerio.shike.utils.ScreenUtil;

public class FreeTrialItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public FreeTrialItemDecoration(Context context, float spaceDp) {
        // space is held in pixels, because outRect offsets are pixel values.
        space = ScreenUtil.dip2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof StaggeredGridLayoutManager) {
            int spanIndex = ( (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // With space = 5px, an even-span item gets left 10 and right 5, and an odd-span item
            // gets left 5 and right 10. With two spans, the middle gutter is 5 + 5 = 10, which
            // matches the outer edges.
            if(spanIndex%2==0){
                outRect.left = space*2 ;
                outRect.right = space ;
            } else {
                outRect.left = space ;
                outRect.right = space*2 ;
            }
            outRect.top = space*2 ;
        } else if(layoutManager instanceof GridLayoutManager){
            // The cast works only if the item's LayoutParams are GridLayoutManager's, which this
            // branch ensures by checking the manager first.
            int spanIndex = ( (GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            if(spanIndex%2==0){
                outRect.left = space*2 ;
                outRect.right = space ;
            } else {
                outRect.left = space ;
                outRect.right = space*2 ;
            }
            outRect.top = space*2 ;
        }
    }
}
