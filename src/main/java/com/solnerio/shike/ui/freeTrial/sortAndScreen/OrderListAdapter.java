/*
 * Binds each sort option to a list row, showing its title and showing the selection mark only for
 * the option whose isSelected flag is set. OrderPopupWindow sets those flags on a tap and then
 * calls notifyDataSetChanged, which re-runs this binding.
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

public class OrderListAdapter extends CommonAdapter<FreeTrialConfigBean.DataBean.RankBean> {

    public OrderListAdapter(Context context, int layoutId, List<FreeTrialConfigBean.DataBean.RankBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, FreeTrialConfigBean.DataBean.RankBean rankBean, int position) {
        ((TextView) holder.getView(R.id.optionName)).setText(rankBean.getTitle());
        // Both branches are needed because rows are recycled and may still show an earlier
        // option's mark.
        if (rankBean.isSelected()) {
            holder.getView(R.id.selectedIv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.selectedIv).setVisibility(View.GONE);
        }

    }
}
