/*
 * Binds one evaluation task row by parsing order_status into an int and mapping it to texts and
 * button states, with review codes 6 and 51 and rejection codes 8 and 52 handled alike. After the
 * inherited convert runs, the primary button opens the evaluation, copy-to-platform or rejection
 * screen with the TradeBean parceled into the intent. The secondary button calls the listener's
 * afterService.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.ui.activity.task.eval.CopyEvaltoPlatActivity;
import com.solnerio.shike.ui.activity.task.eval.EvalGoodsTaskActivity;
import com.solnerio.shike.ui.activity.task.eval.RejectEvalActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ProgressEvalAdapter extends ProgressTaskItemAdapter {


    public ProgressEvalAdapter(Context context, int layoutId,
                               List<TradeBean> datas, ProgressTaskItemActionListener listener) {
        super(context, layoutId, datas, listener);
    }

    @Override
    protected void convert(ViewHolder holder, TradeBean tradeBean, int position) {
        super.convert(holder, tradeBean, position);
        TextView cancel = holder.getView(R.id.mission_cancel);
        TextView goOn = holder.getView(R.id.mission_go_on);

        TextView stateTitle = holder.getView(R.id.state_title);
        TextView stateSubTitle = holder.getView(R.id.state_sub_title);
        TextView describe = holder.getView(R.id.tv_task_describe);



        // order_status arrives as a string and is parsed here, so a non-numeric value throws
        // NumberFormatException. Paired codes share one branch, so a follow-up evaluation under
        // review or rejected looks the same as a first evaluation.
        final int status = Integer.parseInt(tradeBean.getOrder_status());
        switch (status) {
            case 6://商家审核中
            case 51://追评审核中
                stateTitle.setText("已提交评价，待商家审核评价");
                stateSubTitle.setText("评价已提交，商家将在48小时内完成审核，超时自动通过");
                describe.setText("商家审核中，请耐心等待");
                cancel.setVisibility(View.GONE);
                goOn.setText("审核中");
                goOn.setEnabled(false);
                goOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
                break;
            case 5://待提交评价
                stateTitle.setText("商品已发货，待收货后提交评价");
                stateSubTitle.setText("收货后请在48小时内按商家要求在平台提交商品评价");
                describe.setText("待提交评价");
                // Only status 5 shows the after-sales button, so the cancel handler at the end of
                // this method can only be reached from that state.
                cancel.setVisibility(View.VISIBLE);
                cancel.setText("申请售后");
                goOn.setText("前去评价");
                goOn.setEnabled(true);
                goOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));
                break;
            case 9://评价已审核通过，待复制到淘宝/天猫/拼多多
                stateTitle.setText("评价已审核通过，待复制到淘宝/天猫/拼多多");
                stateSubTitle.setText("以下商品评价商家已审核通过，请将评价内容复制到淘宝/天猫/拼多多");
                describe.setText("在淘宝/天猫/拼多多评价后，请截图回传至平台");
                cancel.setVisibility(View.GONE);
                goOn.setText("前去复制");
                goOn.setEnabled(true);
                goOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));
                break;
            case 8://评价被驳回，需重新提交
            case 52://追评被驳回
                stateTitle.setText("评价被驳回，需重新提交");
                stateSubTitle.setText("以下商品评价审核未通过，请按要求重新提交正确的评价");
                // The reason text is concatenated after the red label and goes through fromHtml
                // along with it.
                describe.setText(Html.fromHtml("<font color='#eb494e'>驳回原因：</font>" + tradeBean.getReason()));
                cancel.setVisibility(View.GONE);
                goOn.setText("重新提交");
                goOn.setEnabled(true);
                goOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));
                break;
        }
        // Each destination receives the whole TradeBean as a Parcelable, but under a different
        // extra key, so the receiving activity must read that same key. Status 6 is absent and 51
        // is an empty case, so clicks in the review states do nothing.
        goOn.setOnClickListener(v -> {
            switch (status) {
                case 5://待提交评价
                    Intent intent1 = new Intent(holder.getConvertView().getContext(), EvalGoodsTaskActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("EvalGoodsTaskActivity", tradeBean);
                    intent1.putExtras(bundle1);
                    holder.getConvertView().getContext().startActivity(intent1);

                    break;
                case 9://评价已审核通过，待复制到淘宝/天猫/拼多多
                    Intent intent2 = new Intent(holder.getConvertView().getContext(), CopyEvaltoPlatActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("CopyEvaltoPlatActivity", tradeBean);
                    intent2.putExtras(bundle2);
                    holder.getConvertView().getContext().startActivity(intent2);

                    break;
                case 51:
                    break;
                case 8://评价被驳回，需重新提交
                case 52://追评被驳回
                    Intent intent3 = new Intent(holder.getConvertView().getContext(), RejectEvalActivity.class);
                    Bundle bundle3 = new Bundle();
                    bundle3.putParcelable("reject", tradeBean);
                    intent3.putExtras(bundle3);
                    holder.getConvertView().getContext().startActivity(intent3);

                    break;
            }
        });
        cancel.setOnClickListener(v -> listener.afterService(tradeBean));
    }



}
