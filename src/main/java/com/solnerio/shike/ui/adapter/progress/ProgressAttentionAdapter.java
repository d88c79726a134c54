/*
 * Binds a row of a followed-goods list on top of ProgressTaskItemAdapter. After the parent binds
 * the row, it relabels the cancel button as unfollow, shows a flag for trade types "2" and "31",
 * and picks one of four states for the apply button. Tapping apply opens the goods detail by trade
 * type and trade number. Tapping cancel hands the trade number to the listener's cancelAttention.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ProgressAttentionAdapter extends ProgressTaskItemAdapter {

    public ProgressAttentionAdapter(Context context, int layoutId, List<TradeBean> mlist,
            ProgressTaskItemAdapter.ProgressTaskItemActionListener listener) {
        super(context, layoutId, mlist, listener);
    }

    @Override
    protected void convert(ViewHolder holder, final TradeBean commonBean, int position) {
        super.convert(holder, commonBean, position);
        // Made visible on every bind so that a recycled row never keeps a hidden cancel button.
        holder.getView(R.id.mission_cancel).setVisibility(View.VISIBLE);
        holder.setText(R.id.mission_cancel, "取消关注");

        TextView goOnTV = (TextView) holder.getView(R.id.mission_go_on);
        ImageView progressFlagIV = (ImageView) holder.getView(R.id.progress_high_flag);

        //交易类型为2或31时显示标记
        if (!TextUtils.equals("2", commonBean.getTrade_type()) && !TextUtils.equals("31", commonBean.getTrade_type())) {
            // INVISIBLE rather than GONE keeps the flag's space in the layout, so rows line up
            // whether or not the flag shows.
            progressFlagIV.setVisibility(View.INVISIBLE);
        } else {
            progressFlagIV.setVisibility(View.VISIBLE);
        }

        // The checks run in priority order: computer-only application first, then today's
        // applicant limit, then the current limit, otherwise open for applying. getIs_phone() must
        // be non-null because equals is called on it.
        if (commonBean.getIs_phone().equals("0")) {
            //仅支持电脑端申请
            goOnTV.setText("电脑端申请");
            goOnTV.setClickable(false);
            goOnTV.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
            holder.setText(R.id.tv_task_describe, "请在电脑端申请");
        } else if (commonBean.is_apply_finish()) {
            goOnTV.setVisibility(View.GONE);
            goOnTV.setClickable(false);
            goOnTV.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
            holder.setText(R.id.tv_task_describe, "今日已达到最高申请人数，明日再来申请");
        } else if (commonBean.is_apply_finish_now()) {
            goOnTV.setVisibility(View.GONE);
            goOnTV.setClickable(false);
            goOnTV.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
            holder.setText(R.id.tv_task_describe, "当前已达到最高申请人数，稍后再来申请");
        } else {
            goOnTV.setVisibility(View.VISIBLE);
            goOnTV.setText("立即申请");
            goOnTV.setClickable(true);
            goOnTV.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));
            // With apply_num 5 the text reads "当前已有5申请".
            holder.setText(R.id.tv_task_describe, "当前已有" + commonBean.getApply_num() + "申请");
        }

        goOnTV.setOnClickListener(v -> {
            if (commonBean.getTrade_type() != null) {
                UiHelp2.openGoodsDetail(commonBean.getTrade_type(), commonBean.getTrade_sn());
            } else {
                // When the trade type is missing, a tap only shows a toast and no detail page
                // opens.
                RunUIToastUtils.setToast("null");
            }
        });

        holder.getView(R.id.mission_cancel).setOnClickListener(v -> listener.cancelAttention(commonBean.getTrade_sn()));
    }
}
