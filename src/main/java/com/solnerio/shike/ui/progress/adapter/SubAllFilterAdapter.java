/*
 * Renders order-status filter options as selectable labels and keeps the selection in the option
 * objects themselves. convert shows each title, copies the stored flag onto the label, and
 * installs a click handler that edits the flags in the adapter's list. With multiple equal to 1 a
 * tap toggles only that option; any other value makes the tapped option the sole selection.
 */
package com.solnerio.shike.ui.progress.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.progress.ProgressFilterConfigBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 描述 筛选订单状态的适配器
 */
public class SubAllFilterAdapter extends CommonAdapter<ProgressFilterConfigBean.DataBean.SearchMoreBean.OrderStatusBean.OptionBean> {
/**
 * Selection mode set once at construction: 1 means independent toggles, every other value means
 * single choice.
 */
private int multiple;
    public SubAllFilterAdapter(Context context, int layoutId, List<ProgressFilterConfigBean.DataBean.SearchMoreBean.OrderStatusBean.OptionBean> datas,int multiple) {
        super(context, layoutId, datas);
        this.multiple=multiple;
    }

    @Override
    protected void convert(ViewHolder holder, final ProgressFilterConfigBean.DataBean.SearchMoreBean.OrderStatusBean.OptionBean optionBean, final int position) {
        TextView option = holder.getView(R.id.option);
        option.setText(optionBean.getTitle());
        if (optionBean.isSelected()) {
            // Both branches are needed because recycled holders keep the previous row's selected
            // state.
            holder.getView(R.id.option).setSelected(true);
        } else {
            holder.getView(R.id.option).setSelected(false);
        }
        holder.getView(R.id.option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (multiple==1){
                    if (optionBean.isSelected()) {
                        optionBean.setSelected(false);
                        view.setSelected(false);
                    } else {
                        optionBean.setSelected(true);
                        view.setSelected(true);
                    }
                }else {

                // With three options and a tap on position 1 the flags become false, true, false;
                // tapping an already selected option leaves it selected.
                for (int i=0;i<mDatas.size();i++){
                    if (i!=position){
                        mDatas.get(i).setSelected(false);
                    }else {
                        mDatas.get(i).setSelected(true);
                    }
                }
                }
                // The whole list is rebound so every label matches the flags just changed.
                notifyDataSetChanged();
            }
        });

    }


}
