/*
 * Binds a row for an in-progress "ask the community" question task. The parent
 * ProgressAskTaskItemAdapter fills the shared shop, goods and order header, and this class then
 * maps the status string "0" to "3" onto the titles, the description, the remarks line and both
 * action buttons. The continue button reads the status when it is tapped and opens the apply
 * screen only for "0" or "2", passing "wait_continue" or "rejected" with the order number. The
 * cancel button reports the row to the listener set on the parent through setListener, so that
 * listener must be set before any tap.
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
 * 进行中的：订单提供问大家商品服务
 */

public class ProgressAskQuestionAdapter extends ProgressAskTaskItemAdapter {

    public ProgressAskQuestionAdapter(Context context, int layoutId, List<TradeBean> mlist) {
        super(context, layoutId, mlist);
    }

    @Override
    protected void convert(ViewHolder holder, final TradeBean commonBean, int position) {
        // The parent call has to run first so the shared header is bound before the
        // status-specific views are changed.
        super.convert(holder, commonBean, position);

        TextView goOnTV = (TextView) holder.getView(R.id.mission_go_on);
        TextView cancelTV = (TextView) holder.getView(R.id.mission_cancel);

        TextView stateTitleTV = (TextView) holder.getView(R.id.state_title);
        TextView stateSubTitleTV = (TextView) holder.getView(R.id.state_sub_title);
        final TextView describeTV = (TextView) holder.getView(R.id.tv_task_describe);
        TextView remarksTV = (TextView) holder.getView(R.id.tv_remarks);
        // Rows are recycled, so the remarks line is hidden here and only case "2" shows it again;
        // for the same reason each case sets the cancel button's visibility itself.
        remarksTV.setVisibility(View.GONE);

        // A status outside "0" to "3" matches no case and leaves the status views with whatever an
        // earlier bind put in them.
        switch (commonBean.getStatus()) {
            case "0":
                stateTitleTV.setText("已接手提问问题任务，待继续");
                stateSubTitleTV.setText(Html.fromHtml("请在<font color='#eb494e'>24</font>小时内完成，超时将取消任务资格"));
                describeTV.setText("完成任务即可获得赏金");
                cancelTV.setText("放弃任务");
                cancelTV.setEnabled(true);
                cancelTV.setVisibility(View.VISIBLE);

                goOnTV.setText("继续任务");
                goOnTV.setEnabled(true);
                break;
            case "1":
                stateTitleTV.setText("已提交提问问题任务，待商家审核");
                stateSubTitleTV.setText("以下提问问题任务已提交,待商家审核通过将获得金豆奖励");
                describeTV.setText("审核中，请耐心等待");

                cancelTV.setVisibility(View.GONE);

                goOnTV.setText("审核中");
                goOnTV.setEnabled(false);
                break;
            case "2":
                stateTitleTV.setText("商家已驳回，需重新提交");
                stateSubTitleTV.setText("以下任务商家审核不通过，请按任务要求重新提交正确的内容");
                if (commonBean.getReject_comment() != null) {
                    if (commonBean.getReject_comment().contains("~|~")) {
                        // split takes a regular expression, and "~|~" means "a tilde or a tilde",
                        // so it breaks at every single tilde: "reason~|~note" gives ["reason",
                        // "|", "note"], which is why the note is read from index 2 when there are
                        // more than two parts.
                        String[] objects = commonBean.getReject_comment().split("~|~");
                        describeTV.setText(Html.fromHtml("<font color='#eb494e'>驳回原因：</font>" + objects[0]));
                        //退回备注
                        remarksTV.setVisibility(View.VISIBLE);
                        if (objects.length > 2) {
                            remarksTV.setText("商家备注：" + objects[2]);
                        } else {
                            remarksTV.setText("商家备注：" + objects[1]);
                        }
                    }
                }

                cancelTV.setVisibility(View.GONE);

                goOnTV.setText("重新提交");
                goOnTV.setEnabled(true);
                break;
            case "3":
                stateTitleTV.setText("已通过商家审核，获得金豆奖励");
                stateSubTitleTV.setText("以下任务商家已审核通过");
                describeTV.setText("发放金豆可在个人中心查看");

                cancelTV.setVisibility(View.GONE);

                goOnTV.setText("等待发放");
                goOnTV.setEnabled(false);
                break;
        }

        // The lambda reads commonBean.getStatus() on each tap rather than at bind time; statuses
        // "1" and "3" have empty cases.
        goOnTV.setOnClickListener(v -> {
            switch (commonBean.getStatus()) {
                case "0":
                    //待继续
                    UiHelp2.startAskAnswerApplyActivity(holder.getConvertView().getContext(), "wait_continue", commonBean.getOrder_sn());
                    break;
                case "1":
                    //待商家审核

                    break;
                case "2":
                    //商家已驳回
                    UiHelp2.startAskAnswerApplyActivity(holder.getConvertView().getContext(), "rejected", commonBean.getOrder_sn());
                    break;
                case "3":
                    //通过商家审核
                    break;
            }
        });

        // The row is reported with the task label "商品问大家" whatever its status; the button is only
        // made visible in status "0".
        cancelTV.setOnClickListener(v -> listener.cancelAskTask(commonBean, "商品问大家"));
    }
}
