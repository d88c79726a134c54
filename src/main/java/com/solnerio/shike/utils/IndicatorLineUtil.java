package com.solnerio.shike.utils;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class IndicatorLineUtil {

	/**
	 * 调用此方法，设置指示器宽度
	 * @param tabs Tablayout对象
	 * @param leftDip 左边距
	 * @param rightDip 右边距
*/
	public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
		// Relies on the TabLayout class declaring a private field named mTabStrip. When it is
		// absent, the method returns without changing the tabs.
		Class<?> tablayout = TabLayout.class;
		Field tabStrip = null;
		try {
			tabStrip = tablayout.getDeclaredField("mTabStrip");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			return;
		}
		tabStrip.setAccessible(true);
		LinearLayout ll_tab = null;
		try {
			ll_tab = (LinearLayout) tabStrip.get(tabs);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// Dips convert with system display metrics, e.g. 10 at density 2.0 becomes 20 px.
		int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
		int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));

		for (int i = 0; i < ll_tab.getChildCount(); i++) {
			View child = ll_tab.getChildAt(i);
			child.setPadding(0, 0, 0, 0);
			// Width 0 with weight 1 splits the strip evenly, and the margins shrink each tab by
			// left + right pixels.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
			params.leftMargin = left;
			params.rightMargin = right;
			child.setLayoutParams(params);
			child.invalidate();
		}
	}
}
