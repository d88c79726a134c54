/*
 * Makes a RecyclerView that replaces the parent's height constraint with an AT_MOST spec of a very
 * large size, so a layout manager that wraps its content reports the full height of all its items.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 *  支持滑动的嵌套 RecyclerView, 实现支持滑动的核心是在 onMeasure 中得到 RecyclerView 高度
 */
public class SubRecclerView extends RecyclerView {
    public SubRecclerView(Context context) {
        super(context);
    }

    public SubRecclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubRecclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 以AT_MOST和极大高度测量，使列表展开显示全部子项
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The size is shifted right by 2 because MeasureSpec keeps the mode in the top two bits,
        // leaving 30 bits for the size; the width spec passes through unchanged.
        super.onMeasure(widthSpec, expandSpec);
    }
}
