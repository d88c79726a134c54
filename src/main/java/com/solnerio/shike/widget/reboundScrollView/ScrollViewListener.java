package com.solnerio.shike.widget.reboundScrollView;

import android.widget.ScrollView;

/**
 * Scroll position changes, plus a call when a displaced pull is released.
 */
public interface ScrollViewListener {
	/**
	 * scrollView滚动移动时调用
	 * @param scrollView
	 * @param x
	 * @param y
	 * @param oldx
	 * @param oldy
	 */
    void onScrollChanged(ScrollView scrollView, int x, int y, int oldx,
                         int oldy);

    /**
     * scrollView 回弹后的回调
     */
    void onScrollFinished();
}
