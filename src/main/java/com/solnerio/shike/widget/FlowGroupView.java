/*
 * Lays out its children left to right and wraps to a new row when the next child, with its
 * horizontal margins, would overflow the available width. onMeasure groups the children into rows
 * in mAllViews and records each row's height in mLineHeight. onLayout places the children row by
 * row from those two lists, so it depends on a measure pass having run first. Children must carry
 * MarginLayoutParams, which generateLayoutParams supplies for children inflated from XML.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowGroupView extends ViewGroup {
    /**
     * One list of child views per row, rebuilt on every measure pass; its entries line up index by
     * index with mLineHeight.
     */
    private List<List<View>> mAllViews = new ArrayList<>();
    private List<Integer> mLineHeight = new ArrayList<>();
    private String TAG = "TAG";

    public FlowGroupView(Context context) {
        super(context);
    }

    public FlowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cleared first because onMeasure can run more than once before a layout, and rows from an
        // earlier pass would otherwise remain in the lists.
        mAllViews.clear();
        mLineHeight.clear();

        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        // 最后测量的子视图高度
        int childHeight = 0;
        // 当前行中最高子视图的高度，用作行高
        int lineHeight = 0;

        int childCount = getChildCount();

        List<View> lineView = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Each child is measured against this view's own specs, so its size is known before it
            // is assigned a row.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wrap case. With widthSize 300 and children of 120x40, 120x50 and 120x30 including
            // margins, the first two fit (lineWidth 240, lineHeight 50). The third gives 360 >
            // 300, so row one closes with height 50 and the third child starts row two. The totals
            // end at width 240 and height 80.
            if ((lineWidth + childWidth) > widthSize) {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight;
                mAllViews.add(lineView);
                mLineHeight.add(lineHeight);
                lineHeight = childHeight;
                lineView = new ArrayList<>();
                lineView.add(child);
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
                lineView.add(child);
            }
            // The last row's height and width are added here. Its row is appended after the loop.
            if (i == childCount - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }
        // Closes the last row; with no children this stores one empty row of height 0.
        mLineHeight.add(lineHeight);
        mAllViews.add(lineView);

        // An EXACTLY spec keeps the parent's size; any other mode uses the widest row and the
        // summed row heights.
        setMeasuredDimension(widthModel == MeasureSpec.EXACTLY ? widthSize : width,
                heightModel == MeasureSpec.EXACTLY ? heightSize : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left, top;
        List<View> lineViews = new ArrayList<>();
        int lineNum = mAllViews.size();

        // Coordinates start from 0 in this view's own space, and each row is offset downward by
        // the heights of the rows above it.
        top = 0;
        for (int i = 0; i < lineNum; i++) {
            lineViews = mAllViews.get(i);
            int myLineHeight = mLineHeight.get(i);

            left = 0;
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children are not laid out and do not advance left.
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                //为子视图布局
                child.layout(lc, tc, rc, bc);

                // Advances by the child's full horizontal footprint, the same childWidth that
                // onMeasure sums.
                left += child.getMeasuredWidth() + lp.rightMargin
                        + lp.leftMargin;
            }
            top += myLineHeight;
        }
    }

    /**
     * Lets margin attributes from XML be read, so the MarginLayoutParams casts in onMeasure and
     * onLayout hold.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
