/*
 * Binds one like-task row on top of the ask-task base adapter, hiding the goods title and picking
 * the description and buttons from a string status. A rejected row splits the reject comment into
 * a reason and a merchant remark. The primary button first maps the status to a step number and
 * opens the shared apply screen for in-progress and rejected steps. The cancel button asks the
 * listener to cancel the task with the same label.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.DateUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ProgressLikesAdapter extends ProgressAskTaskItemAdapter {


    public ProgressLikesAdapter(Context context, int layoutId, List<TradeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TradeBean tradeBean, int position) {
        super.convert(holder, tradeBean, position);
        TextView cancel = holder.getView(R.id.mission_cancel);
        TextView goOn = holder.getView(R.id.mission_go_on);

        TextView stateTitle = holder.getView(R.id.state_title);
        TextView stateSubTitle = holder.getView(R.id.state_sub_title);
        TextView describe = holder.getView(R.id.tv_task_describe);
        TextView tvRemarks = holder.getView(R.id.tv_remarks);
        LinearLayout ll_goodsdesc = holder.getView(R.id.ll_good_title);
        // The goods title block and the remarks are hidden on every bind, and only the rejected
        // branch shows the remarks again, so a recycled row does not keep an earlier remark.
        ll_goodsdesc.setVisibility(View.GONE);
        tvRemarks.setVisibility(View.GONE);

        String useTime = null;
        // Statuses "3", "6" and "7" all show the same disabled completed button, and "1" and "4"
        // the disabled review button. An unlisted status leaves the views as they were.
        switch (tradeBean.getStatus()) {
            case "0"://进行中（未提交）商家没操作过
                useTime = DateUtils.times2(tradeBean.getTime_over());
                describe.setText("任务截止时间:" + useTime + "前");
                cancel.setText("放弃任务");
                cancel.setEnabled(true);
                cancel.setVisibility(View.VISIBLE);
                goOn.setText("继续任务");
                goOn.setEnabled(true);
                break;
            case "1"://待返款审批(已提交)商家没操作过
            case "4"://商家操作过暂缓提交,待商家审批(已提交)
                cancel.setVisibility(View.GONE);
                goOn.setText("审核中");
                goOn.setEnabled(false);
                break;
            case "2"://审核被驳回,可以再复制详情yshotkey,也可以重新截图提交
            case "5"://返款审核被驳回（暂缓提交）
                // Without a separator in the comment, neither the reason nor the remark is
                // written, and the remarks stay hidden.
                if (tradeBean.getReject_comment() != null) {
                    if (tradeBean.getReject_comment().contains("~|~")) {
                        // String.split takes a regular expression, and "~|~" matches a single
                        // tilde, so the text is cut at each tilde. For example, "reason~|~note"
                        // yields "reason", "|", "note", which is why the remark is read from index
                        // 2 when there are more than two parts.
                        String[] split = tradeBean.getReject_comment().split("~|~");
                        describe.setText(Html.fromHtml("<font color='#eb494e'>驳回原因：</font>" + split[0]));
                        tvRemarks.setVisibility(View.VISIBLE);
                        if (split.length > 2) {
                            tvRemarks.setText("商家备注：" + split[2]);
                        } else {
                            tvRemarks.setText("商家备注：" + split[1]);
                        }
                    }
                }
                cancel.setVisibility(View.GONE);
                goOn.setText("重新提交");
                goOn.setEnabled(true);
                break;
            case "3"://已完成（商家返款通过）
                cancel.setVisibility(View.GONE);
                goOn.setText("已完成");
                goOn.setEnabled(false);
                break;
            case "6":
                cancel.setVisibility(View.GONE);
                goOn.setText("已完成");
                goOn.setEnabled(false);
                break;
            case "7":
                cancel.setVisibility(View.GONE);
                goOn.setText("已完成");
                goOn.setEnabled(false);
                break;
        }
        goOn.setOnClickListener(v -> {
            // Maps the string status to a step number: "0" to 0, "1" to 1, "2" to 3, "3" to 5, "4"
            // to 2, "5" to 4 and "6" to 6. Any other status, such as "7", keeps -1 and matches no
            // case below.
            int cur = -1;
            switch (tradeBean.getStatus()) {
                case "0"://进行中（未提交）商家没操作过
                    cur = 0;
                    break;
                case "1"://待返款审批(已提交)商家没操作过
                    cur = 1;
                    break;
                case "2"://审核被驳回,可以再复制详情yshotkey,也可以重新截图提交
                    cur = 3;
                    break;
                case "3"://已完成（商家返款通过）
                    cur = 5;
                    break;
                case "4"://商家操作过暂缓提交,待商家审批(已提交)
                    cur = 2;
                    break;
                case "5"://返款审核被驳回（暂缓提交）
                    cur = 4;
                    break;
                case "6"://售后通过后的待返款
                    cur = 6;
                    break;
            }
            // Only steps 0, 3 and 4 (statuses "0", "2" and "5") open the apply screen, each with
            // the same label and order_sn. The review and completed steps have no action.
            switch (cur) {
                case 1://待返款审批(已提交)商家没操作过
                case 2://商家操作过暂缓提交,待商家审批(已提交)
                case 5://已完成
                    break;
                case 6:
                    break;
                case 3://审核被驳回,可以再复制详情yshotkey,也可以重新截图提交
                    UiHelp2.startAskAnswerApplyActivity(holder.getConvertView().getContext(), "点赞", tradeBean.getOrder_sn());
                    break;
                case 0://进行中（未提交）
                    UiHelp2.startAskAnswerApplyActivity(holder.getConvertView().getContext(), "点赞", tradeBean.getOrder_sn());
                    break;
                case 4://返款审核被驳回（暂缓提交）
                    UiHelp2.startAskAnswerApplyActivity(holder.getConvertView().getContext(), "点赞", tradeBean.getOrder_sn());
                    break;
            }
        });
        // Cancel passes the bean and the same label used for the apply screen. The button is
        // visible only in status "0".
        cancel.setOnClickListener(v -> listener.cancelAskTask(tradeBean,"点赞"));
    }


}
