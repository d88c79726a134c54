/*
 * Forwards a click to onNoDoubleClick only when more than 1000 ms have passed since the last
 * forwarded click on this listener instance. The first click always passes, and faster clicks are
 * dropped.
 */
package com.solnerio.shike.utils;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
	// 两次点击按钮之间的点击间隔不能少于1000毫秒 防重复点击
	private static final int MIN_CLICK_DELAY_TIME = 1000;
	private long lastClickTime = 0;
	public abstract void onNoDoubleClick(View view);
	
	@Override
	public void onClick(View v) {
		long currentTime = Calendar.getInstance().getTimeInMillis();
		if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
			lastClickTime = currentTime;
			onNoDoubleClick(v);
		}
	}
}
