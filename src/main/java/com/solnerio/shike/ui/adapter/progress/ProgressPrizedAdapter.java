/*
 * Binds a won-prize row. It compares the current time in seconds with the bean's show_time and
 * limit_time to decide whether the user must claim on a computer, must wait, can claim now, or has
 * missed the deadline. The branches are checked in order: the computer-only flag first, then two
 * trade-type special cases, then the claim window. The claim button's click passes the trade
 * number to the listener's prizeStep.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.DateUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 获奖的状态：如果不需要到电脑端领取可继续点击领取，否则提示到电脑端领取
 */

public class ProgressPrizedAdapter extends ProgressTaskItemAdapter {


    public ProgressPrizedAdapter(Context context, int layoutId, List datas, ProgressTaskItemActionListener listener) {
        // The layoutId argument is ignored; this adapter always inflates the common task item
        // layout.
        super(context, R.layout.layout_progress_common_task_item, datas, listener);
    }

    @Override
    protected void convert(ViewHolder holder, TradeBean commonBean, int position) {

        super.convert(holder, commonBean, position);

        holder.getView(R.id.mission_cancel).setVisibility(View.INVISIBLE);
        TextView tvGoOn = (TextView) holder.getView(R.id.mission_go_on);


        // The time is divided by 1000 so it can be compared in seconds with show_time and
        // limit_time.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        String showTime = String.valueOf(commonBean.getShow_time());
        String limitTime = String.valueOf(commonBean.getLimit_time());
        ImageView ivHighFlag = (ImageView) holder.getView(R.id.progress_high_flag);
        // Trade types "2" and "31" show the high flag. The else branch hides it again, so a
        // recycled row does not keep it.
        if (TextUtils.equals("2", commonBean.getTrade_type()) || TextUtils.equals("31", commonBean.getTrade_type())) {
            ivHighFlag.setVisibility(View.VISIBLE);
        }else {
            ivHighFlag.setVisibility(View.INVISIBLE);
        }

        // is_phone "0" is checked before any time check, so such a row is disabled and grey
        // whatever its times are.
        if (commonBean.getIs_phone().equals("0")) {
            holder.setText(R.id.tv_task_describe, "已中奖，请在电脑端领取");
            tvGoOn.setText("电脑端领取");
            tvGoOn.setEnabled(false);
            tvGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));

        } else if ( commonBean.getTrade_type().equals("11") && commonBean.getShow_time() == 0){

                // Trade type "11" with show_time 0 is caught here, before the window checks. Those
                // checks would otherwise treat 0 as already open while the time is at or below
                // limit_time.
                tvGoOn.setText("等待领奖");
                tvGoOn.setEnabled(false);
                holder.setText(R.id.tv_task_describe, "已中奖，请在次日领奖");
                tvGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));

        } else if ( commonBean.getTrade_type().equals("12") && commonBean.getShow_time() > currentTimeMillis){

                // For trade type "12" with a future show_time, that time is formatted by
                // DateUtils.times3, which is passed a seconds string.
                tvGoOn.setText("等待领奖");
                tvGoOn.setEnabled(false);
                holder.setText(R.id.tv_task_describe, "已中奖，请在" + DateUtils.times3("" + commonBean.getShow_time()) + "领奖");
                tvGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));

        } else if (currentTimeMillis >= Long.parseLong(showTime) && currentTimeMillis <= Long.parseLong(limitTime)) {

            // Inside the window (for example show 100, limit 200, now 150), the button is enabled
            // and white. limit_time is multiplied by 1000 because timeStamp2Date formats
            // milliseconds, and null selects its "MM-dd HH:mm" default.
            String unifyPrizeTime = timeStamp2Date(Long.parseLong(limitTime) * 1000L, null);
            holder.setText(R.id.tv_task_describe, "领奖截止时间：" + unifyPrizeTime);
            tvGoOn.setText("前去领奖");
            tvGoOn.setEnabled(true);
            tvGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.white));
        } else if (currentTimeMillis < Long.parseLong(showTime)) {

            // Before the window, the opening time is shown with seconds, in the device's default
            // time zone.
            SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
            String showTimeDate = timeFormat.format(new Date(Long.parseLong(showTime) * 1000L));

            holder.setText(R.id.tv_task_describe, "已中奖，请在" + showTimeDate + "后领奖");
            tvGoOn.setText("等待领奖");
            tvGoOn.setEnabled(false);
            tvGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
        } else if (currentTimeMillis > Long.parseLong(limitTime)) {

            // Past limit_time (for example now 201 with limit 200), the button is disabled.
            // Together, the three time branches cover every remaining case.
            holder.setText(R.id.tv_task_describe, "超时已取消");
            tvGoOn.setText("超时未领取");
            tvGoOn.setEnabled(false);
            tvGoOn.setTextColor(holder.getConvertView().getResources().getColor(R.color.gray));
        }

        // The listener is attached in every state, but disabled buttons do not deliver clicks, so
        // only the claim state reaches prizeStep.
        tvGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.prizeStep(commonBean.getTrade_sn());
            }
        });
    }

    //把时间戳转化为时间
    public static String timeStamp2Date(long seconds, String format) {
        // The value is used as epoch milliseconds for Date, whatever the parameter name says. A
        // null or empty format falls back to "MM-dd HH:mm".
        if ((format == null) || (format.isEmpty())) {
            //设置时间显示格式
            format = "MM-dd HH:mm";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(seconds));
    }

}
