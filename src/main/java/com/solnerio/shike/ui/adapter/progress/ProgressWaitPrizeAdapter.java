/*
 * Binds rows of trades waiting for a lottery draw. After the parent's convert it hides the cancel
 * view and shows a flag image only for trade types "2" and "31". It also turns the mission_go_on
 * view into a disabled gray label and writes the expected draw time into the description.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.TradeBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 进行中---等待抽奖
 */
public class ProgressWaitPrizeAdapter extends ProgressTaskItemAdapter {


    public ProgressWaitPrizeAdapter(Context context, int layoutId, List<TradeBean> datas, ProgressTaskItemActionListener progressTaskItemActionListener) {
        super(context, layoutId, datas, null);
    }

    @Override
    protected void convert(ViewHolder holder, TradeBean tradeBean, int position) {
        super.convert(holder, tradeBean, position);
        // INVISIBLE rather than GONE keeps the view's space, so the row layout does not shift.
        holder.getView(R.id.mission_cancel).setVisibility(View.INVISIBLE);
        TextView cancel;
        cancel = holder.getView(R.id.mission_go_on);
        ImageView hasPrized=holder.getView(R.id.progress_high_flag);
        // TextUtils.equals accepts a null trade type and treats it as a non-match, which hides the
        // flag.
        if(TextUtils.equals("2",tradeBean.getTrade_type())||TextUtils.equals("31",tradeBean.getTrade_type())){
            hasPrized.setVisibility(View.VISIBLE);
        }else {
            hasPrized.setVisibility(View.INVISIBLE);
        }
        cancel.setText("等待抽奖");
        cancel.setEnabled(false);
        cancel.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
        holder.setText(R.id.tv_task_describe, "预计"+tradeBean.getLottery_time()+"抽奖");
    }
}
