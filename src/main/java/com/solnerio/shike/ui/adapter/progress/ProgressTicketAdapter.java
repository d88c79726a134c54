/*
 * Binds a voucher row. After the shared fields, it compares the current time in seconds with
 * show_time and limit_time. Computer-only rows are disabled, and rows inside the window either
 * continue an unfinished task (day_index "1") or show the claim deadline. Rows before the window
 * show when claiming opens, and rows past limit_time show as expired. The cancel button is hidden
 * in every branch. Tapping the main button opens a rules-and-account dialog, and only its confirm
 * button passes the trade number to prizeStep.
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

/**
 * 兑换券的状态
 */

public class ProgressTicketAdapter extends ProgressTaskItemAdapter {
    public ProgressTicketAdapter(Context context, int layoutId, List<TradeBean> datas, ProgressTaskItemActionListener listener) {
        super(context, layoutId, datas, listener);
    }


    @Override
    protected void convert(ViewHolder holder, TradeBean commonBean, int position) {
        super.convert(holder, commonBean, position);

        TextView tvCancel = (TextView) holder.getView(R.id.mission_cancel);

        TextView tvGoOn = (TextView) holder.getView(R.id.mission_go_on);
        TextView tisSubDescribe = (TextView) holder.getView(R.id.tv_task_describe);

        String unifyPrizeTime;
        // The time is in seconds, to match show_time and limit_time.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        String showTime = String.valueOf(commonBean.getShow_time());
        String limitTime = String.valueOf(commonBean.getLimit_time());
        // is_phone "0" is checked before any time check.
        if (commonBean.getIs_phone().equals("0")) {
            tisSubDescribe.setText("已中奖，请在电脑端领取");
            tvGoOn.setText("电脑端领取");
            tvGoOn.setEnabled(false);
            tvGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
            tvCancel.setVisibility(View.GONE);

        } else if (currentTimeMillis >= Long.parseLong(showTime) && currentTimeMillis <= Long.parseLong(limitTime)) {

            // Inside the window, day_index "1" shows the unfinished-task text and a continue
            // button instead of the claim deadline.
            if (commonBean.getDay_index().equals("1")) {

                tisSubDescribe.setText("您的兑换任务还未完成");
                tvGoOn.setText("继续任务");
                tvGoOn.setEnabled(true);
                tvGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));
                tvCancel.setVisibility(View.GONE);
            } else {

                // limit_time is in seconds, so it is multiplied by 1000 for Date and shown with
                // seconds.
                unifyPrizeTime = new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date(Long.parseLong(limitTime) * 1000L));
                tisSubDescribe.setText("领奖截止时间:" + unifyPrizeTime);
                tvGoOn.setText("前去领奖");
                tvGoOn.setEnabled(true);
                tvGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));
                tvCancel.setVisibility(View.GONE);
            }
        } else if (currentTimeMillis < Long.parseLong(showTime)) {

            // The same Calendar is reused for show_time, so today's fields must be read before the
            // second setTime call.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentYear = calendar.get(Calendar.YEAR);

            calendar.setTime(new Date(Long.parseLong(showTime) * 1000L));
            int showDay = calendar.get(Calendar.DAY_OF_MONTH);
            int showMonth = calendar.get(Calendar.MONTH);
            int showYear = calendar.get(Calendar.YEAR);
            //非当天中奖，隔日继续领奖
            if (showYear > currentYear || showMonth > currentMonth || showDay > currentDay) {
                //已中奖，请在次日领奖
                tisSubDescribe.setText("已中奖，请在次日领奖");
                // The fields are compared one by one, joined by OR. With today the 5th and
                // show_time on the 6th of the same month, showDay > currentDay and the next-day
                // text is used. If show_time is later today, all three fields are equal and the
                // else branch shows the time instead.
                tvGoOn.setText("等待领奖");
                tvGoOn.setEnabled(false);
                tvGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
                tvCancel.setVisibility(View.GONE);

            } else {
                //当天中奖
                //已中奖，请在**后领奖
                unifyPrizeTime = new SimpleDateFormat("HH:mm:ss").format(new Date(Long.parseLong(showTime) * 1000L));
                // Opening later today shows only hours, minutes and seconds, since the date is
                // today.
                tisSubDescribe.setText("已中奖，请在" + unifyPrizeTime + "后领奖");
                tvGoOn.setText("等待领奖");
                tvGoOn.setEnabled(false);
                tvGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
                tvCancel.setVisibility(View.GONE);
            }
        } else if (currentTimeMillis > Long.parseLong(limitTime)) {

            // After limit_time (for example now 201 with limit 200), the row is expired. With the
            // window and before-window branches, this covers every case after the computer check.
            tisSubDescribe.setText("超时已取消");
            tvGoOn.setText("超时未领取");
            tvGoOn.setEnabled(false);
            tvGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
            tvCancel.setVisibility(View.GONE);
        }

        // The handler is set in every state, but disabled buttons deliver no clicks, so the dialog
        // opens only from the enabled states.
        tvGoOn.setOnClickListener(view1 -> {

            RulesAndConfirmAccountDialog dialog = new RulesAndConfirmAccountDialog(holder.getConvertView().getContext(), commonBean, R.style.Theme_AppCompat_Dialog);
            dialog.show();
            // Touching outside does not close the dialog, and the key listener returns true for
            // every key, which consumes back presses too. The dialog therefore closes only through
            // its own buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> true);
            // The confirm button is fetched after show(). Its click sends the trade number to
            // prizeStep and then dismisses the dialog.
            dialog.getBtnComfirm().setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    listener.prizeStep(commonBean.getTrade_sn());
                    dialog.dismiss();
                }
            });
        });
    }
}
