/*
 * Binds one follow-up-evaluation task row in the progress list, choosing titles, the description
 * and the two action buttons from the item's ch_status, then overriding them when the countdown
 * has gone negative. The inherited convert fills the shared row first, and this override adjusts
 * the status views and attaches click handlers. The secondary button reports to the listener's
 * afterService. The primary button opens a detail, resubmit or copy screen for status 0, 2 or 3,
 * passing the order_info_id.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.ui.activity.task.supple.CopySuppleTaskActivity;
import com.solnerio.shike.ui.activity.task.supple.RejectSuppleTaskActivity;
import com.solnerio.shike.ui.activity.task.supple.SuppleTaskDetailActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ProgressChaseEvalAdapter extends ProgressTaskItemAdapter {
    public ProgressChaseEvalAdapter(Context context, int layoutId, List<TradeBean> datas, ProgressTaskItemActionListener listener) {
        super(context, layoutId, datas, listener);
    }

    @Override
    protected void convert(ViewHolder holder, TradeBean tradeBean, int position) {
        // Shared row binding runs first, so everything after it only adjusts the action buttons
        // and the three status text views fetched below.
        super.convert(holder, tradeBean, position);
        TextView cancel = holder.getView(R.id.mission_cancel);
        TextView goOn = holder.getView(R.id.mission_go_on);

        TextView stateTitle = holder.getView(R.id.state_title);
        TextView stateSubTitle = holder.getView(R.id.state_sub_title);
        TextView describe = holder.getView(R.id.tv_task_describe);

        // The row is driven by ch_status, not the order status. Each branch sets the text,
        // visibility, enabled state and color of both buttons because rows are recycled and would
        // otherwise keep the previous item's values. A status outside 0 to 3 sets none of them.
        int status = tradeBean.getCh_status();
        switch (status) {
            case 0://待提交追评

                stateTitle.setText("以下商品需追评，待提交追评审核");
                // The HTML font tag colors only the 48 red inside the subtitle, which is why
                // fromHtml is used here and not for the plain subtitles.
                stateSubTitle.setText(Html.fromHtml("以下追评任务需再<font color='#eb494e'>48</font>小时内完成，超时将取消任务资格"));
                describe.setText("待提交追评");
                cancel.setVisibility(View.VISIBLE);
                cancel.setText("申请售后");
                goOn.setText("前去追评");
                goOn.setEnabled(true);
                goOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));
                break;
            case 1://已提交追评，待商家审核
                stateTitle.setText("已提交追评任务，待商家审核");
                stateSubTitle.setText(Html.fromHtml("以下追评任务已提交，商家将在<font color='#eb494e'>48</font>小时内完成审核"));
                describe.setText("商家审核中，请耐心等待");
                cancel.setVisibility(View.GONE);
                goOn.setText("审核中");
                goOn.setEnabled(false);
                goOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
                break;
            case 2://追评被驳回，需重新提交
                stateTitle.setText("追评被驳回，需重新提交");
                stateSubTitle.setText("以下商品追评审核未通过，请按要求重新提交正确的评价");
                // The rejection reason from the bean is appended as plain text after the red
                // label.
                describe.setText(Html.fromHtml("<font color='#eb494e'>驳回原因：</font>" + tradeBean.getReason()));
                cancel.setVisibility(View.GONE);
                goOn.setText("重新提交");
                goOn.setEnabled(true);
                goOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));
                break;
            case 3://追评审核通过，待复制到淘宝/天猫
                stateTitle.setText("追评已审核通过，待复制到淘宝/天猫");
                stateSubTitle.setText("以下追评商家已审核通过，请将追评内容复制到淘宝/天猫");
                describe.setText("在淘宝/天猫追评后，请截图回传至平台");
                cancel.setVisibility(View.GONE);
                goOn.setText("前去复制");
                goOn.setEnabled(true);
                goOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));
                break;
        }
        // This runs after the switch, so a negative countdown overrides whatever the status branch
        // set. For example, status 0 with a countdown of -5 ends with the cancel button hidden and
        // a disabled gray expired button.
        if (tradeBean.getCountdown_time() < 0) {
            describe.setText("超时已取消");
            cancel.setVisibility(View.GONE);
            goOn.setText("已过期");
            goOn.setEnabled(false);
            goOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
        }
        // The after-sales handler is attached on every bind, but the button is visible only in
        // status 0 and is hidden again once the countdown is negative.
        cancel.setOnClickListener(v -> listener.afterService(tradeBean));
        // The click reuses the status captured at bind time. Each route passes only order_info_id
        // under the key orderId, and status 1 has no action, matching its disabled button.
        goOn.setOnClickListener(v -> {
            switch (status) {
                case 0://待提交追评
                    Intent intent = new Intent(holder.getConvertView().getContext(), SuppleTaskDetailActivity.class);
                    intent.putExtra("orderId", tradeBean.getOrder_info_id());
                    holder.getConvertView().getContext().startActivity(intent);
                    break;
                case 1://已提交追评，待商家审核

                    break;
                case 2://追评被驳回，需重新提交
                    Intent intent2 = new Intent(holder.getConvertView().getContext(), RejectSuppleTaskActivity.class);
                    intent2.putExtra("orderId", tradeBean.getOrder_info_id());
                    holder.getConvertView().getContext().startActivity(intent2);
                    break;
                case 3://追评审核通过，待复制到淘宝/天猫
                    Intent intent3 = new Intent(holder.getConvertView().getContext(), CopySuppleTaskActivity.class);
                    intent3.putExtra("orderId", tradeBean.getOrder_info_id());
                    holder.getConvertView().getContext().startActivity(intent3);
                    break;
            }
        });
    }


}
