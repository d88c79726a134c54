/*
 * Builds a RecyclerView adapter for gold-bean exchange items, where each row shows the goods
 * image, its gold-bean cost, cash and gold rewards, an optional struck-through original price, a
 * claimed-count progress bar and the platform icon. The action button reads 立即兑换 or 即将开始 depending
 * on whether the exchange start time has passed. Taps go to one listener in a static field shared
 * by every adapter this factory returns, and carry the button's text and the row position.
 */
package com.solnerio.shike.ui.adapter.mustbe;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.widget.GlideRoundTransform;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 金豆兑换
 */

public class DouExchangeAdapter {
    /**
     * Static, so one listener serves all adapters from this class until replaced; it is read when
     * a button is tapped.
     */
    private static OnitemClickLinter onitemClickLinter;

    /**
     * Each call returns a new adapter over the given list; the Activity is used for Glide, the
     * platform icon and colour lookups.
     */
    public static CommonAdapter getGoodAdapter(final Activity context, List<TradeBean> list) {
        return new CommonAdapter<TradeBean>(context, R.layout.adapter_douexchange_task_item, list) {

            @Override
            protected void convert(ViewHolder holder, final TradeBean bean, final int position) {

                final ImageView goodImage = (ImageView) holder.getView(R.id.im_goood);
                final ImageView attrView = (ImageView) holder.getView(R.id.tv_attr);
                final TextView goodName = (TextView) holder.getView(R.id.tv_good_name);
                final TextView fanMoney = (TextView) holder.getView(R.id.tv_fan_money);
                final TextView fanGold = (TextView) holder.getView(R.id.tv_fan_gold);
                final TextView goldView = (TextView) holder.getView(R.id.tv_gold);
                final TextView orgPrice = (TextView) holder.getView(R.id.tv_orgprice);
                final TextView priceText = (TextView) holder.getView(R.id.tv_price_text);
                final ProgressBar progress = (ProgressBar) holder.getView(R.id.pb_task_progress);
                final TextView buyNum = (TextView) holder.getView(R.id.tv_buy_num);
                final TextView tv_apply = (TextView) holder.getView(R.id.tv_apply);

                Glide.with(context).load(bean.getGoods_img()).transform(new GlideRoundTransform(context, 10)).into(goodImage);
                goodName.setText(bean.getGoods_name());
                goldView.setText(bean.getVip_gold() + "金豆");
                buyNum.setText("已抢" + bean.getFirst_finish_num() + "件");
                // Reward labels are shown only for non-null, non-empty values and hidden
                // otherwise, so recycled rows do not keep old rewards.
                if (null != bean.getAll_deposit_reward() && !bean.getAll_deposit_reward().equals("")) {
                    fanMoney.setText("返" + bean.getAll_deposit_reward() + "元");
                    fanMoney.setVisibility(View.VISIBLE);
                } else {
                    fanMoney.setVisibility(View.GONE);
                }
                if (null != bean.getAll_gold_reward() && !bean.getAll_gold_reward().equals("")) {
                    fanGold.setText("奖" + bean.getAll_gold_reward() + "个金豆");
                    fanGold.setVisibility(View.VISIBLE);
                } else {
                    fanGold.setVisibility(View.GONE);
                }

                // A null price hides both the price caption and its value; any other value, empty
                // included, shows both.
                if (bean.getPrice() == null) {
                    priceText.setVisibility(View.GONE);
                    orgPrice.setVisibility(View.GONE);
                } else {
                    priceText.setVisibility(View.VISIBLE);
                    orgPrice.setVisibility(View.VISIBLE);
                    orgPrice.setText(bean.getPrice());
                    // setFlags replaces the paint's whole flag set with strike-through, so
                    // anti-aliasing has to be switched back on in the next line.
                    orgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    orgPrice.getPaint().setAntiAlias(true);
                }
                // Whole-percent progress of claimed over total, e.g. 5 of 40 gives 500 / 40 = 12;
                // a total of 0 shows a full bar instead of dividing by zero.
                if (bean.getTotal_num() != 0) {
                    progress.setProgress(100 * bean.getFirst_finish_num() / bean.getTotal_num());
                } else {
                    progress.setProgress(100);
                }
                PlatUtil.setPlat(context, bean.getPlat_id(), attrView);

                // Current time in epoch seconds, compared with vip_st_time, which must be a
                // decimal string or parseLong throws NumberFormatException. A start of 0 or below,
                // or one still ahead, shows 即将开始; a start 60 seconds ago shows 立即兑换.
                long time = System.currentTimeMillis() / 1000;
                long st = Long.parseLong(bean.getVip_st_time());
                if (st <= time && st > 0) {
                    tv_apply.setText("立即兑换");
                } else {
                    tv_apply.setText("即将开始");
                }


                // The label is read at tap time, so the handler can tell 立即兑换 from 即将开始; position
                // is the one captured at bind time.
                tv_apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onitemClickLinter != null) {
                            onitemClickLinter.onLikeClick(tv_apply.getText().toString(), position);
                        }
                    }
                });
            }
        };
    }


    public interface OnitemClickLinter {
        void onLikeClick(String text, int position);
    }


    /**
     * Replaces the one shared listener for every adapter from this class; passing null stops
     * clicks from being reported.
     */
    public static void setOnitemClickLinter(OnitemClickLinter onitemClickLinter) {
        DouExchangeAdapter.onitemClickLinter = onitemClickLinter;
    }
}
