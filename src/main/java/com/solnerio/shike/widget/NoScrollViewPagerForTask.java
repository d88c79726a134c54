package com.solnerio.shike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * NoScrollViewPager for the task pages, which sit inside a scrolling page: its height wraps the
 * tallest page instead of taking the (unbounded) height it is offered.
 */
public class NoScrollViewPagerForTask extends NoScrollViewPager {

    public NoScrollViewPagerForTask(Context context) {
        super(context);
    }

    public NoScrollViewPagerForTask(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets the pager add its pages, which are then measured at full height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
