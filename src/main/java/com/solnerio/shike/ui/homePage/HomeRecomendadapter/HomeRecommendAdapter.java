/*
 * Recommendation list adapter that picks between the activity-area and goods delegates for each
 * item, and asks for more data once the last item is bound.
 */
package com.solnerio.shike.ui.homePage.HomeRecomendadapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

/**
 * 推荐页面
 *
 */

public class HomeRecommendAdapter extends MultiItemTypeAdapter<Object> {


    public HomeRecommendAdapter(Context context, List datas) {
        super(context, datas);

        // Delegates are registered in this order; their isForViewType checks decide which one
        // takes each item.
        addItemViewDelegate(new HomeActivityAreaItemDelegate());
        addItemViewDelegate(new HomeGoodsItemDelegate());
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // With 10 items, binding position 9 triggers the request; it fires again every time that
        // row is bound again.
        if (position == mDatas.size() - 1 && listener != null) {
            listener.onLoadMoreRequested();
        }
    }

    /**
     * Optional; if it is null, nothing is requested.
     */
    LoadMoreWrapper.OnLoadMoreListener listener;

    public void setListener(LoadMoreWrapper.OnLoadMoreListener listener) {
        this.listener = listener;
    }
}
