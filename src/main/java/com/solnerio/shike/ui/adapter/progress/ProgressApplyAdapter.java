/*
 * Binds trial-application task rows on top of ProgressTaskItemAdapter. It adds a flag image for
 * certain trade types and sets the description and the continue and cancel buttons from is_phone,
 * is_continue and day_index. Continue goes to the listener's pick-up-follow step or its normal
 * apply step depending on is_pickup_follow. Cancel passes the trade_sn to listener.cancel.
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

public class ProgressApplyAdapter extends ProgressTaskItemAdapter {
    public ProgressApplyAdapter(Context context, int layoutId, List datas, ProgressTaskItemActionListener listener) {
        super(context, layoutId, datas, listener);
    }

    @Override
    protected void convert(ViewHolder holder, TradeBean bean, int position) {
        super.convert(holder, bean, position);
        TextView missionCancel = holder.getView(R.id.mission_cancel);
        TextView missionGoOn = holder.getView(R.id.mission_go_on);
        TextView tvTaskDescribe = holder.getView(R.id.tv_task_describe);
        ImageView ivShkProgressHighFlag = holder.getView(R.id.progress_high_flag);
        // Trade types "2" and "31" show the flag. For other types INVISIBLE, rather than GONE,
        // keeps the flag's space in the layout.
        if (TextUtils.equals("2",bean.getTrade_type()) || TextUtils.equals("31",bean.getTrade_type())) {
            ivShkProgressHighFlag.setVisibility(View.VISIBLE);
        } else {
            ivShkProgressHighFlag.setVisibility(View.INVISIBLE);
        }
        // A null is_phone is not equal to "0", so it takes the phone branch.
        if (TextUtils.equals(bean.getIs_phone(), "0")) {  //是否手机申请 1为是0为否
            tvTaskDescribe.setText("请在电脑端申请");
            missionGoOn.setVisibility(View.VISIBLE);
            missionGoOn.setText("电脑端申请");
            missionGoOn.setEnabled(false);
            // Continue stays visible but disabled and gray, so it only tells the user to apply on
            // a computer.
            missionGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
            missionCancel.setVisibility(View.GONE);
        } else { //手机申请
            if (!bean.isIs_continue()) {
                tvTaskDescribe.setText("明日再来申请，可再获得1次抽奖机会");
                missionGoOn.setVisibility(View.GONE);
                missionCancel.setVisibility(View.GONE);
            } else if (bean.getDay_index().equals("1")) {
                tvTaskDescribe.setText("您还未完成试用申请");
                missionGoOn.setVisibility(View.VISIBLE);
                missionGoOn.setText("继续任务");
                missionGoOn.setEnabled(true);
                missionGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));
                missionCancel.setVisibility(View.VISIBLE);
                missionCancel.setText("放弃任务");
            } else {
                // Later days show the finished count as day_index minus one. For example,
                // day_index "3" produces 已完成第2天申请. day_index must parse as an integer here.
                tvTaskDescribe.setText("已完成第" + (Integer.parseInt(bean.getDay_index()) - 1) + "天申请");
                missionGoOn.setVisibility(View.VISIBLE);
                missionGoOn.setText("继续申请");
                missionGoOn.setEnabled(true);
                missionGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));
                missionCancel.setVisibility(View.GONE);
            }
        }
        missionGoOn.setOnClickListener(v -> {
            // The route is chosen at click time. is_pickup_follow "1" goes to
            // applyPickUpFollowStep, and any other value, including null, goes to applyStep.
            if (TextUtils.equals("1", bean.getIs_pickup_follow())) {
                listener.applyPickUpFollowStep(bean.getTrade_sn());
            } else {
                listener.applyStep(bean.getTrade_sn());
            }
        });
        missionCancel.setOnClickListener(v -> {
            listener.cancel(bean.getTrade_sn());
        });
    }
}
