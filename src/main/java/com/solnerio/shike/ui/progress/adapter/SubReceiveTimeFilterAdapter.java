/*
 * Renders prize-time filter options as selectable labels, with the selection stored in each option
 * object's flag. convert sets the title, copies the flag onto the label and adds a click handler
 * that updates the flags in the adapter's list. A multiple value of 1 lets each tap toggle its own
 * option; any other value turns the tapped option into the only selected one.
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
 * 描述 领取时间筛选适配器
 */
public class SubReceiveTimeFilterAdapter extends CommonAdapter<ProgressFilterConfigBean.DataBean.SearchMoreBean.PrizeTimeBean.OptionBeanXX> {
/**
 * Selection mode given by the caller: 1 for independent toggles, anything else for single choice.
 */
private int multiple;
    public SubReceiveTimeFilterAdapter(Context context, int layoutId, List<ProgressFilterConfigBean.DataBean.SearchMoreBean.PrizeTimeBean.OptionBeanXX> datas, int multiple) {
        super(context, layoutId, datas);
        this.multiple=multiple;
    }

    @Override
    protected void convert(ViewHolder holder, final ProgressFilterConfigBean.DataBean.SearchMoreBean.PrizeTimeBean.OptionBeanXX optionBean, final int position) {
        TextView option = holder.getView(R.id.option);
        option.setText(optionBean.getTitle());
        if (optionBean.isSelected()) {
            // Both branches matter since recycled holders carry over the prior row's selected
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
                // Example: four options with a tap on position 2 end as false, false, true, false;
                // tapping the selected option keeps it selected.
                for (int i=0;i<mDatas.size();i++){
                    if (i!=position){
                        mDatas.get(i).setSelected(false);
                    }else {
                        mDatas.get(i).setSelected(true);
                    }
                }
                }
                // Full rebind so all labels reflect the flags after either mode's update.
                notifyDataSetChanged();
            }
        });

    }




}
