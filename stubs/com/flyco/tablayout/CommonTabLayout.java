// Stand-in for the com.flyco FlycoTabLayout library.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/** Tabs built from CustomTabEntity items; a tap selects the tab and reports it to the OnTabSelectListener. */
public class CommonTabLayout extends BaseTabLayout {

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The tabs share the row equally, so a badge that a caller aligns to a tab's right edge
        // stays within its tab.
        mTabWidth = 0;
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        clearTabs();
        for (CustomTabEntity entity : tabEntities) {
            addTab(entity.getTabTitle(), entity.getTabSelectedIcon(), entity.getTabUnselectedIcon());
        }
        select(mCurrentTab < tabEntities.size() ? mCurrentTab : 0);
    }
}
