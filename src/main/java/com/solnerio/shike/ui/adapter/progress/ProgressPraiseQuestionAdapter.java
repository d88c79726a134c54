/*
 * Binds one in-progress row for a review-like-question task, on top of the goods and order fields
 * set by the superclass. The server status string is mapped to 0–3, and that number picks the
 * title, subtitle, description and the state of the cancel and continue buttons. On click the
 * status is read again, and only states 0 and 2 open the apply screen, with "wait_continue" or
 * "rejected" plus the order number. Cancelling goes through the listener inherited from the
 * superclass.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.ui.UiHelp2;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 评论点赞问题执行中的状态
 */

public class ProgressPraiseQuestionAdapter extends ProgressAskTaskItemAdapter {


    public ProgressPraiseQuestionAdapter(Context context, int layoutId, List<TradeBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, TradeBean commonBean, int position) {

        // Shared fields are bound by the superclass first, and the state-specific texts are set
        // after it.
        super.convert(holder, commonBean, position);

        TextView tvCancel = (TextView) holder.getView(R.id.mission_cancel);

        TextView tvGoOn = (TextView) holder.getView(R.id.mission_go_on);

        TextView tvTitle = (TextView) holder.getView(R.id.state_title);
        TextView tisSubTitle = (TextView) holder.getView(R.id.state_sub_title);
        TextView tisSubDescribe = (TextView) holder.getView(R.id.tv_task_describe);
        TextView tvRejectReason = (TextView) holder.getView(R.id.tv_remarks);
        // The remark line is hidden on every bind. It is shown again only in the rejected case
        // whose comment contains "~|~", so a recycled row does not keep an old remark.
        tvRejectReason.setVisibility(View.GONE);

        // Any status other than "0" to "3" becomes -1. No case below matches -1, so none of the
        // state texts or button states are set for it.
        int status;
        switch (commonBean.getStatus()) {
            case "0":
                status = 0;
                break;
            case "1":
                status = 1;
                break;
            case "2":
                status = 2;
                break;
            case "3":
                status = 3;
                break;
            default:
                status = -1;
        }

        switch (status) {
            case 0:
                tvTitle.setText("已接手评价点赞问题任务，待继续");
                // Html.fromHtml draws the 24-hour limit in red inside the plain sentence.
                tisSubTitle.setText(Html.fromHtml("请在<font color='#eb494e'>24</font>小时内完成，超时将取消任务资格"));
                tisSubDescribe.setText("完成任务即可获得赏金");
                tvCancel.setText("放弃任务");
                tvCancel.setEnabled(true);
                tvCancel.setVisibility(View.VISIBLE);
                tvGoOn.setText("继续任务");
                tvGoOn.setEnabled(true);
                break;

            case 1:
                tvTitle.setText("已提交评价点赞问题任务，待商家审核");
                tisSubTitle.setText("以下提问问题任务已提交,待商家审核通过将获得金豆奖励");
                tisSubDescribe.setText("审核中，请耐心等待");
                // While under review, the cancel button is removed and the continue button is
                // disabled, so the row shows a status rather than an action.
                tvCancel.setVisibility(View.GONE);
                tvGoOn.setText("审核中");
                tvGoOn.setEnabled(false);
                break;

            case 2:
                tvTitle.setText("商家已驳回，需重新提交");
                tisSubTitle.setText("以下任务商家审核不通过，请按任务要求重新提交正确的内容");

                String[] split;
                // The null and contains checks keep split from running on a missing comment.
                // Without the separator, the description and remark are left untouched here.
                if (commonBean.getReject_comment() != null && commonBean.getReject_comment().contains("~|~")) {
                    // split takes a regular expression, and in "~|~" the bar means "or", so every
                    // single "~" is a split point. For example, "reason~|~remark" becomes
                    // ["reason", "|", "remark"], which is why index 2 holds the remark when there
                    // are more than two parts.
                    split = commonBean.getReject_comment().split("~|~");
                    tisSubDescribe.setText(Html.fromHtml("<font color='#eb494e'>驳回原因：</font>" + split[0]));
                    tvRejectReason.setVisibility(View.VISIBLE);

                    if (split.length > 2) {
                        tvRejectReason.setText("商家备注：" + split[2]);
                    } else {
                        // With exactly two parts, the second one is shown as the remark.
                        tvRejectReason.setText("商家备注：" + split[1]);
                    }
                }
                tvCancel.setVisibility(View.GONE);
                tvGoOn.setText("重新提交");
                tvGoOn.setEnabled(true);
                break;

            case 3:
                tvTitle.setText("已通过商家审核，获得金豆奖励");
                tisSubTitle.setText("以下任务商家已审核通过");
                tisSubDescribe.setText("发放金豆可在个人中心查看");
                tvCancel.setVisibility(View.GONE);
                tvGoOn.setText("等待发放");
                tvGoOn.setEnabled(false);
                break;

        }

        // The listener reads the status again at click time instead of reusing the bound value,
        // and maps it the same way as above.
        tvGoOn.setOnClickListener(v -> {
            String status1 = commonBean.getStatus();

            int status2;
            switch (status1) {
                case "0":
                    status2 = 0;
                    break;
                case "1":
                    status2 = 1;
                    break;
                case "2":
                    status2 = 2;
                    break;
                case "3":
                    status2 = 3;
                    break;
                default:
                    status2 = -1;
            }
            switch (status2) {
                // State 0 resumes the task. The apply screen gets the mode "wait_continue" and the
                // order number, not the trade number.
                case 0:
                    // 继续任务
                    UiHelp2.startAskAnswerApplyActivity(holder.getConvertView().getContext(), "wait_continue", commonBean.getOrder_sn());
                    break;

                // States 1 and 3 do nothing on click, and their button is also disabled above.
                case 1:
                    break;

                case 2:
                    // 重新提交
                    UiHelp2.startAskAnswerApplyActivity(holder.getConvertView().getContext(), "rejected", commonBean.getOrder_sn());
                    break;

                case 3:
                    break;
            }
        });


        // Cancelling passes the whole bean and the fixed label "商品问大家" to the listener inherited
        // from the superclass.
        tvCancel.setOnClickListener(v -> listener.cancelAskTask(commonBean, "商品问大家"));

    }


}
