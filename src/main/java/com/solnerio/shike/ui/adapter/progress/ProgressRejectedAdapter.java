/*
 * Binds a rejected row: after the shared fields, it sets a grey reminder and an enabled white
 * resubmit button. The button's click sends the trade number to the listener's prizeStep.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.Context;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.TradeBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 驳回的状态
 */

public class ProgressRejectedAdapter extends ProgressTaskItemAdapter {

    public ProgressRejectedAdapter(Context context, int layoutId, List<TradeBean> datas, ProgressTaskItemActionListener listener) {
        super(context, layoutId, datas, listener);
    }

    @Override
    protected void convert(ViewHolder holder, TradeBean commonBean, int position) {
        super.convert(holder, commonBean, position);

        TextView tisSubDescribe = (TextView) holder.getView(R.id.tv_task_describe);
        TextView tvGoOn = (TextView) holder.getView(R.id.mission_go_on);

        // The color and the text are set on every bind, so a recycled view shows this state's
        // look.
        tisSubDescribe.setTextColor(mContext.getResources().getColor(R.color.gray_text_color));
        tisSubDescribe.setText("请尽快重新提交，否则将被取消试用资格");

        tvGoOn.setText("重新提交");
        tvGoOn.setEnabled(true);
        tvGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));

        tvGoOn.setOnClickListener(v -> {
            // The listener may be null; this check skips the click instead of throwing.
            if (listener != null){
                listener.prizeStep(commonBean.getTrade_sn());
            }
        });
    }
}
