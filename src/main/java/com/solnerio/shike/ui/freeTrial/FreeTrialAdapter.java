/*
 * Shows a mixed list of goods and activity-area entries through two delegates taken from the home
 * page. When the last entry is bound, it asks an optional load-more listener for the next page.
 */
package com.solnerio.shike.ui.freeTrial;

import android.content.Context;

import com.solnerio.shike.ui.homePage.HomeRecomendadapter.HomeActivityAreaItemDelegate;
import com.solnerio.shike.ui.homePage.HomeRecomendadapter.HomeGoodsItemDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

/**
 * 免费试用列表adapter
 */


public class FreeTrialAdapter extends MultiItemTypeAdapter<Object> {
    LoadMoreWrapper.OnLoadMoreListener listener;

    public void setListener(LoadMoreWrapper.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * The list is raw; each item is rendered by whichever of the two delegates accepts it.
     */
    public FreeTrialAdapter(Context context, List datas) {
        super(context, datas);

        addItemViewDelegate(new HomeGoodsItemDelegate());
        addItemViewDelegate(new HomeActivityAreaItemDelegate());

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs on every bind of the last data row, so repeat calls reach the listener; an empty
        // list gives -1 and never matches.
        if (position == mDatas.size() - 1) {
            if (listener != null) {
                listener.onLoadMoreRequested();
            }
        }
    }


}
