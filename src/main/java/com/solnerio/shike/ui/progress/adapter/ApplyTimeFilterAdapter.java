/*
 * Shows each apply-time filter group as one row, with the group title in a text view and the
 * group's options in a nested four-column grid. The grid is backed by a SubApplyTimeFilterAdapter,
 * which receives the option list and the group's multiple flag. The layout manager and child
 * adapter are rebuilt on every bind, so a recycled row keeps no grid state from the entry it
 * showed before.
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

public class ApplyTimeFilterAdapter extends CommonAdapter<ProgressFilterConfigBean.DataBean.SearchMoreBean.ApplyTimeBean> {

    public ApplyTimeFilterAdapter(Context context, int layoutId, List<ProgressFilterConfigBean.DataBean.SearchMoreBean.ApplyTimeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ProgressFilterConfigBean.DataBean.SearchMoreBean.ApplyTimeBean bean, int position) {
        ((TextView)holder.getView(R.id.optionName)).setText(bean.getTitle());
        RecyclerView childRecyclerView = (RecyclerView)holder.getView(R.id.subRecyclerview);
        // The grid cannot scroll vertically, so it grows to fit its options and the outer list
        // handles scrolling. Nine options in four columns take three rows.
        childRecyclerView.setLayoutManager(new GridLayoutManager(mContext,4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The group's options and its multiple flag are passed to the child adapter, and each
        // option cell uses item_options.
        SubApplyTimeFilterAdapter mAdapter = new SubApplyTimeFilterAdapter(mContext, R.layout.item_options, bean.getOption(),bean.getMultiple());
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        childRecyclerView.setAdapter(mAdapter);
    }
}
