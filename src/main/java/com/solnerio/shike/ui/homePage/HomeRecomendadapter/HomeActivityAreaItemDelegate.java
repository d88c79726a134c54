/*
 * Item delegate for the activity-area layout; it takes every item that is neither a FreeBean list
 * item nor a String, and binds no data to it.
 */
package com.solnerio.shike.ui.homePage.HomeRecomendadapter;

import com.solnerio.shike.R;
import com.solnerio.shike.model.FreeBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class HomeActivityAreaItemDelegate implements ItemViewDelegate<Object> {

    @Override
    public boolean isForViewType(Object item, int position) {
        // Goods items and strings go to other delegates, so this one handles everything else.
        if (item instanceof FreeBean.DataBean.ListBean) {
            return false;
        } else if (item instanceof String) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_home_item_activity_area;
    }
}
