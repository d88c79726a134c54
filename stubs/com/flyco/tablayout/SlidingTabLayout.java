// Stand-in for the com.flyco FlycoTabLayout library.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** One tab per page title of a ViewPager; tapping a tab switches the page, and page changes move the selection. */
public class SlidingTabLayout extends BaseTabLayout {
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        clearTabs();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(adapter.getPageTitle(i), 0, 0);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    @Override
    public void setCurrentTab(int position) {
        select(position);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }
}
