/*
 * Renders apply-time filter options as selectable labels whose selected flag lives on each option
 * object. convert shows the title, mirrors the flag onto the label and installs a click handler
 * that rewrites the flags in the adapter's list. When multiple is 1 a tap toggles only that
 * option; otherwise the tapped option becomes the single selection.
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

public class SubApplyTimeFilterAdapter extends CommonAdapter<ProgressFilterConfigBean.DataBean.SearchMoreBean.ApplyTimeBean.OptionBeanX> {
/**
 * Fixed at construction: 1 allows several options at once, any other value allows one.
 */
private int multiple;
    public SubApplyTimeFilterAdapter(Context context, int layoutId, List<ProgressFilterConfigBean.DataBean.SearchMoreBean.ApplyTimeBean.OptionBeanX> datas,int multiple) {
        super(context, layoutId, datas);
        this.multiple=multiple;
    }

    @Override
    protected void convert(ViewHolder holder, final ProgressFilterConfigBean.DataBean.SearchMoreBean.ApplyTimeBean.OptionBeanX optionBean, final int position) {
        TextView option = holder.getView(R.id.option);
        option.setText(optionBean.getTitle());
        if (optionBean.isSelected()) {
            // Set on both branches so a recycled holder cannot keep another row's selected look.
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

                // Single-choice pass: each index other than the tapped position is cleared and the
                // tapped one set, so a second tap on the same option cannot deselect it.
                for (int i=0;i<mDatas.size();i++){
                    if (i!=position){
                        mDatas.get(i).setSelected(false);
                    }else {
                        mDatas.get(i).setSelected(true);
                    }
                }
                }
                // Rebinding all rows is required because other options' flags may have changed.
                notifyDataSetChanged();
            }
        });

    }




}
