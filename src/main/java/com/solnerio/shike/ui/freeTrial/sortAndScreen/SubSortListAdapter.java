/*
 * Shows one filter group's options as chips whose selected state follows each OptionBean's flag,
 * and changes those flags when a chip is tapped. Flags are edited in the group's shared list, so
 * ScreenOptionsPopupWindow reads them on confirm.
 */
package com.solnerio.shike.ui.freeTrial.sortAndScreen;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.FreeTrialConfigBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 类描述：子排序列表适配器
 */
public class SubSortListAdapter extends CommonAdapter<FreeTrialConfigBean.DataBean.SearchMoreBean.OptionBean> {
    /**
     * 1 allows several selected options; any other value allows one.
     */
    private int multiple;
    public SubSortListAdapter(Context context, int layoutId, List<FreeTrialConfigBean.DataBean.SearchMoreBean.OptionBean> datas, int multiple) {
        super(context, layoutId, datas);
        this.multiple = multiple;
    }

    @Override
    protected void convert(ViewHolder holder, final FreeTrialConfigBean.DataBean.SearchMoreBean.OptionBean optionBean, final int position) {
        ((TextView) holder.getView(R.id.option)).setText(optionBean.getTitle());
        // Both branches are needed because chip views are recycled.
        if (optionBean.isSelected()) {
            holder.getView(R.id.option).setSelected(true);
        } else {
            holder.getView(R.id.option).setSelected(false);
        }
        holder.getView(R.id.option).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // With A selected and C tapped among A, B, C: multiple 1 leaves A and C selected;
                // otherwise only C stays selected, and tapping a selected chip keeps it selected.
                if (multiple==1){
                    if (optionBean.isSelected()) {
                        optionBean.setSelected(false);
                        v.setSelected(false);
                    } else {
                        optionBean.setSelected(true);
                        v.setSelected(true);
                    }
                }else {
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (i!=position){
                            mDatas.get(i).setSelected(false);
                        }else {
                            mDatas.get(i).setSelected(true);
                        }
                    }
                }

                // Redraws every chip so the ones cleared in single-choice mode lose their mark.
                notifyDataSetChanged();
            }
        });

    }
}
