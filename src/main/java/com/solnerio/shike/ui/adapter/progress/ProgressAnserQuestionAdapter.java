/*
 * Binds question-answering task rows on top of ProgressAskTaskItemAdapter. After the parent's
 * convert runs, this class sets the titles, description and button states from the TradeBean's
 * status string. Status "0" allows continuing or abandoning, "1" and "4" wait for merchant review,
 * "2" and "5" show the rejection and offer resubmission, "3" sends the user to copy, and "6" shows
 * approval. The continue button reopens the ask-answer apply screen with a mode string chosen from
 * the same status, and cancel passes the bean to the inherited listener.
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

public class ProgressAnserQuestionAdapter extends ProgressAskTaskItemAdapter {

    public ProgressAnserQuestionAdapter(Context context, int layoutId, List<TradeBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder holder, TradeBean bean, int position) {
        // The parent binds first, so the status-specific settings below come after whatever it
        // writes.
        super.convert(holder,bean,position);
        TextView missionCancel = holder.getView(R.id.mission_cancel);
        TextView missionGoOn = holder.getView(R.id.mission_go_on);
        TextView tvTaskTitle = holder.getView(R.id.state_title);
        TextView tvTaskSubTitle = holder.getView(R.id.state_sub_title);
        TextView tvTaskDescribe = holder.getView(R.id.tv_task_describe);
        TextView tvRemarks = holder.getView(R.id.tv_remarks);
        // Remarks are hidden on every bind because a recycled row may still hold a previous
        // rejection note. Only the rejected branch shows them again.
        tvRemarks.setVisibility(View.GONE);
        // A status outside "0" to "6" matches no case and leaves these views as earlier bindings
        // left them.
        switch (bean.getStatus()){
            case "0": //继续任务
                tvTaskTitle.setText("已接手回答问题任务，待继续");
                tvTaskSubTitle.setText(Html.fromHtml("请在<font color='#eb494e'>24</font>小时内完成，超时将取消任务资格"));
                tvTaskDescribe.setText("完成任务即可获得赏金");
                missionCancel.setText("放弃任务");
                missionCancel.setEnabled(true);
                missionCancel.setVisibility(View.VISIBLE);
                missionGoOn.setText("继续任务");
                missionGoOn.setEnabled(true);
                break;
            case "1":
            case "4":
                tvTaskTitle.setText("已提交回答问题任务，待商家审核");
                tvTaskSubTitle.setText("以下回答问题任务已提交,待商家审核通过将获得金豆奖励");
                tvTaskDescribe.setText("审核中，请耐心等待");
                missionCancel.setVisibility(View.GONE);
                missionGoOn.setText("审核中");
                missionGoOn.setEnabled(false);
                break;
            case "2": //被驳回
            case "5": //审核不通过
                tvTaskTitle.setText("商家已驳回，需重新提交");
                tvTaskSubTitle.setText("以下任务商家审核不通过，请按任务要求重新提交正确的内容");
                // The reason is the first part of the split. The merchant remark is the third part
                // when there are more than two parts, otherwise the second. Example:
                // "reason~|~note" splits into reason, |, note, so the length is 3 and note becomes
                // the remark. Without the marker, the description keeps its earlier text and the
                // remarks stay hidden.
                if(bean.getReject_comment()!=null && bean.getReject_comment().contains("~|~")) {
                    String[] rejectCommentAll = bean.getReject_comment().split("~|~");
                    tvTaskDescribe.setText(Html.fromHtml("<font color='#eb494e'>驳回原因：</font>"+rejectCommentAll[0]));
                    tvRemarks.setVisibility(View.VISIBLE);
                    if(rejectCommentAll.length > 2) {
                        tvRemarks.setText("商家备注：" + rejectCommentAll[2]);
                    } else {
                        tvRemarks.setText("商家备注：" + rejectCommentAll[1]);
                    }
                }
                missionCancel.setVisibility(View.GONE);
                missionGoOn.setText("重新提交");
                missionGoOn.setEnabled(true);
                break;
            case "3": //等待复制提问问题
                tvTaskTitle.setText("已提交回答问题任务，待商家审核");
                tvTaskSubTitle.setText("以下回答问题任务已提交,待商家审核通过将获得金豆奖励");
                tvTaskDescribe.setText("在淘宝/天猫追评后，请截图回传至平台");
                missionCancel.setVisibility(View.GONE);
                missionGoOn.setText("前去复制");
                missionGoOn.setEnabled(true);
                break;
            case "6":
                tvTaskTitle.setText("已通过商家审核，获得金豆奖励");
                tvTaskSubTitle.setText("以下任务商家已审核通过");
                tvTaskDescribe.setText("发放金豆可在个人中心查看");
                missionCancel.setVisibility(View.GONE);
                missionGoOn.setText("等待发放");
                missionGoOn.setEnabled(false);
                break;
        }
        // The action is decided from the status at tap time. "1", "4" and any status without a
        // case, including "6", do nothing.
        missionGoOn.setOnClickListener(v -> {
            switch (bean.getStatus()) {
                case "0":
                    UiHelp2.startAskAnswerApplyActivity(holder.getConvertView().getContext(), "wait_continue", bean.getOrder_sn());
                    break;
                case "1":
                case "4":
                    break;
                case "2":
                case "5":
                    UiHelp2.startAskAnswerApplyActivity(holder.getConvertView().getContext(), "rejected", bean.getOrder_sn());
                    break;
                case "3":
                    UiHelp2.startAskAnswerApplyActivity(holder.getConvertView().getContext(), "wait_copy", bean.getOrder_sn());
                    break;
            }
        });

        missionCancel.setOnClickListener(v -> {
            // listener comes from the parent class and receives the bean plus a fixed task-type
            // label for cancelling.
            listener.cancelAskTask(bean, "商品问大家");
        });
    }
}
