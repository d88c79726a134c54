package com.solnerio.shike.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.androidkun.PullToRefreshRecyclerView;

/**
 * The app's pull-to-refresh / load-more list, as declared in its layouts.
 */
public class MySwipAbleRecyclerView extends PullToRefreshRecyclerView {

    public MySwipAbleRecyclerView(Context context) {
        super(context);
    }

    public MySwipAbleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
