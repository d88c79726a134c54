/*
 * Pages a ViewPager through a fixed list of prebuilt views, using each view itself as the page
 * key.
 */
package com.solnerio.shike.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuideDialogAdapter extends PagerAdapter {
    private List<View> mListViews;

    public GuideDialogAdapter(List<View> mListViews) {
        this.mListViews = mListViews;
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inserted at index 0; the returned view is the key that ViewPager later passes to
        // isViewFromObject and destroyItem.
        container.addView(mListViews.get(position), 0);
        return mListViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mListViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // An identity check is enough because instantiateItem returns the page view itself.
        return arg0 == arg1;
    }
}
