/*
 * Binds rows of trades waiting for review. It first runs the parent's convert, then uses the order
 * status to pick the texts and colours of the description and of the action button. Status "7"
 * shows a disabled rejected button and turns the description into a tappable link that opens the
 * URI from the string resource through UiHelp2.openChrome. Every other status, "4" included, shows
 * the same disabled gray in-review state.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.ui.UiHelp2;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ProgressWaitApplyAdapter extends ProgressTaskItemAdapter {
    public ProgressWaitApplyAdapter(Context context, int layoutId, List datas,ProgressTaskItemActionListener progressTaskItemActionListener) {
        super(context, layoutId, datas,progressTaskItemActionListener);
    }

    @Override
    protected void convert(ViewHolder holder, TradeBean tradeBean, int position) {
        super.convert(holder, tradeBean, position);
        TextView withCooperation = holder.getView(R.id.tv_task_describe);
        TextView goOnGetPrize = holder.getView(R.id.mission_go_on);
        // Reset to gray on every bind because the "7" branch turns it light blue and row views are
        // reused. Without this, a recycled row would keep the blue text.
        withCooperation.setTextColor(mContext.getResources().getColor(R.color.gray_text_color));
        // getOrder_status() must not return null, because a switch on a null String throws
        // NullPointerException.
        switch (tradeBean.getOrder_status()) {
            //审核中
            case "4":
                withCooperation.setText("商家审核中，请耐心等待");
                goOnGetPrize.setText("审核中");
                goOnGetPrize.setEnabled(false);
                goOnGetPrize.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
                break;
            //被驳回
            case "7":
                withCooperation.setText("请联系客服>");
                withCooperation.setTextColor(mContext.getResources().getColor(R.color.light_blue));
                goOnGetPrize.setText("被驳回");
                goOnGetPrize.setEnabled(false);
                goOnGetPrize.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));
                withCooperation.setOnClickListener(view -> {
                    UiHelp2.openChrome(Uri.parse(mContext.getResources().getString(R.string.qq_link)));
                });
                break;
            default:
                withCooperation.setText("商家审核中，请耐心等待");
                goOnGetPrize.setText("审核中");
                goOnGetPrize.setEnabled(false);
                goOnGetPrize.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
                break;
        }
    }
}
