/*
 * Binds one prize-exchange row by comparing the current time in seconds with the item's show_time
 * and limit_time window, after first checking whether the prize must be claimed on desktop. The
 * chosen branch sets the description and whether the primary button is usable, and each branch
 * hides the after-sales button. Tapping the primary button opens a rules-and-account dialog that
 * back and outside touches cannot dismiss. Its confirm button forwards the trade_sn to the
 * listener's prizeStep.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.dialogs.RulesAndConfirmAccountDialog;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProgressExchangeAdapter extends ProgressTaskItemAdapter {
    public ProgressExchangeAdapter(Context context, int layoutId, List<TradeBean> datas, ProgressTaskItemActionListener listener) {
        super(context, layoutId, datas, listener);
    }

    @Override
    protected void convert(ViewHolder holder, TradeBean tradeBean, int position) {
        super.convert(holder, tradeBean, position);
        TextView cancel = holder.getView(R.id.mission_cancel);
        TextView goOn = holder.getView(R.id.mission_go_on);
        TextView describe = holder.getView(R.id.tv_task_describe);

        //根据系统时间判断领奖状态
        //1.在时间段内 前去领奖
        //2.任务结束 无法领取
        //3.次日领奖
        Long millis = System.currentTimeMillis();
        // show_time and limit_time are compared as epoch seconds, so the current milliseconds are
        // divided by 1000. For example, 12345678 ms becomes 12345 s, with the remainder dropped.
        long s = millis / 1000;
        String showTime = String.valueOf(tradeBean.getShow_time());
        String limitTime = String.valueOf(tradeBean.getLimit_time());
        // is_phone "0" is checked before any time window, so a desktop-only prize shows the
        // desktop text and a disabled button whatever the current time is.
        if (tradeBean.getIs_phone().equals("0")) {
            describe.setText("已中奖，请在电脑端领取");
            goOn.setText("电脑端领取");
            goOn.setEnabled(false);
            goOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
            cancel.setVisibility(View.GONE);
        } else if (s >= Long.parseLong(showTime) && (s <= Long.parseLong(limitTime))) {//领奖时间段
            // With day_index "1" the row reads as an unfinished exchange task. Both sub-branches
            // enable the same button, and it leads to the same dialog.
            if (tradeBean.getDay_index().equals("1")) {
                describe.setText("您的兑换任务还未完成");
                goOn.setText("继续任务");
                goOn.setEnabled(true);
                goOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));
                cancel.setVisibility(View.GONE);
            } else {
                // limit_time is in seconds, so it is multiplied by 1000 for Date. The pattern
                // shows month, day and time in the device's default time zone.
                Date deadline = new Date(1000 * Long.parseLong(limitTime));//转换毫秒
                describe.setText("领奖截止时间:" + new SimpleDateFormat("MM-dd HH:mm:ss").format(deadline));
                goOn.setText("前去领奖");
                goOn.setEnabled(true);
                goOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));
                cancel.setVisibility(View.GONE);
            }
        } else if (s < Long.parseLong(showTime)) {//尚未到领奖开始时间
            //需要判断是否为次日
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            int day1 = cal.get(Calendar.DAY_OF_MONTH);//本日日期
            int month1 = cal.get(Calendar.MONTH);//本日月份
            int year1 = cal.get(Calendar.YEAR);//本日年份
            cal.setTime(new Date(1000 * Long.parseLong(showTime)));//领奖开始时间
            int day2 = cal.get(Calendar.DAY_OF_MONTH);
            int month2 = cal.get(Calendar.MONTH);
            int year2 = cal.get(Calendar.YEAR);
            // The field-by-field comparison decides whether the start falls on today. For example,
            // today being day 5 of month 3 with a start on day 5 of month 3 gives equal fields, so
            // the start time is shown. A start on day 6 has day2 greater than day1 and takes the
            // next-day text.
            if (year2 <= year1 && month2 <= month1 && day2 <= day1) {//不是次日
                Date prizeStart = new Date(1000 * Long.parseLong(showTime));//领奖开始时间戳转换毫秒
                describe.setText("已中奖，请在" + new SimpleDateFormat("HH:mm:ss").format(prizeStart) + "后领奖");
                goOn.setText("等待领奖");
                goOn.setEnabled(false);
                goOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
                cancel.setVisibility(View.GONE);
            } else {//次日
                describe.setText("已中奖，请在次日领奖");
                goOn.setText("等待领奖");
                goOn.setEnabled(false);
                goOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
                cancel.setVisibility(View.GONE);
            }
        } else if (s > Long.parseLong(limitTime)) {//过期
            describe.setText("超时已取消");
            goOn.setText("超时未领取");
            goOn.setEnabled(false);
            goOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
            cancel.setVisibility(View.GONE);
        }
        // The handler is set in every state, but a disabled view does not deliver clicks, so only
        // the enabled states open the dialog.
        goOn.setOnClickListener(v -> {
            RulesAndConfirmAccountDialog rulesAndConfirmAccountDialog = new RulesAndConfirmAccountDialog(holder.getConvertView().getContext(), tradeBean, R.style.Theme_AppCompat_Dialog);
            //显示Dialog
            rulesAndConfirmAccountDialog.show();
            //点击dialog以外区域不关闭
            rulesAndConfirmAccountDialog.setCanceledOnTouchOutside(false);
            //屏蔽 返回按钮
            rulesAndConfirmAccountDialog.setOnKeyListener((dialog1, keyCode, event) -> true);
            rulesAndConfirmAccountDialog.getBtnComfirm().setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The trade serial goes to the listener before the dialog is dismissed.
                    listener.prizeStep(tradeBean.getTrade_sn());
                    rulesAndConfirmAccountDialog.dismiss();
                }
            });
        });
    }

}
