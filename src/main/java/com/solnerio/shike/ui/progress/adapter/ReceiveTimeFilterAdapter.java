/*
 * Shows each receive-time filter group as a titled row with its own nested grid of options.
 * convert() sets the group title, then gives the row's inner RecyclerView a four-column grid and a
 * new SubReceiveTimeFilterAdapter. That sub-adapter is built from the group's options and its
 * multiple flag.
 */
package com.solnerio.shike.ui.progress.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.progress.ProgressFilterConfigBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Built on CommonAdapter, which inflates layoutId for each item and calls convert to fill it.
 */
public class ReceiveTimeFilterAdapter extends CommonAdapter<ProgressFilterConfigBean.DataBean.SearchMoreBean.PrizeTimeBean> {


    public ReceiveTimeFilterAdapter(Context context, int layoutId, List<ProgressFilterConfigBean.DataBean.SearchMoreBean.PrizeTimeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ProgressFilterConfigBean.DataBean.SearchMoreBean.PrizeTimeBean prizeTimeBean, int position) {
        TextView optionName = holder.getView(R.id.optionName);
        optionName.setText(prizeTimeBean.getTitle());

        // 设置filter选项
        RecyclerView stringOpRecyClerView = holder.getView(R.id.subRecyclerview);
        // Four columns, with vertical scrolling turned off so the inner grid does not scroll on
        // its own inside the outer list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        stringOpRecyClerView.setLayoutManager(layoutManager);
        // A new layout manager and sub-adapter are made on every bind, replacing those from the
        // row's previous item.
        SubReceiveTimeFilterAdapter filterSub = new SubReceiveTimeFilterAdapter(mContext, R.layout.item_options, prizeTimeBean.getOption(), prizeTimeBean.getMultiple());
        // The click handler does nothing, and long click returns false, leaving the long press
        // unconsumed.
        filterSub.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        stringOpRecyClerView.setAdapter(filterSub);
    }
}
