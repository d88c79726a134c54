/*
 * Builds a single-layout RecyclerView adapter for trade items, where each row shows the goods
 * image, cash and gold rewards, a price, a claimed-count progress bar, the platform icon and an
 * action button. The button label comes from the item's apply and follow state. Taps go to one
 * listener held in a static field, so every adapter this factory creates reports to whichever
 * listener was set last; the listener gets the button's current text and the row position and
 * tells the action apart by that label.
 */
package com.solnerio.shike.ui.adapter.mustbe;

import android.app.Activity;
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
 * 必中
 */

public class BaseBZQAdapter {
    /**
     * Static, so it is shared by all adapters from this class and stays set until replaced; it is
     * read at click time, not at bind time.
     */
    private static OnitemClickLinter onitemClickLinter;

    /**
     * Each call returns a new adapter over the given list; the Activity is used for Glide, the
     * platform icon and colour lookups.
     */
    public static CommonAdapter getGoodAdapter(final Activity context, List<TradeBean> list) {
        return new CommonAdapter<TradeBean>(context, R.layout.adapter_mustbe_task_item, list) {

            @Override
            protected void convert(ViewHolder holder, final TradeBean bean, final int position) {

                final ImageView goodImage = (ImageView) holder.getView(R.id.im_goood);
                final ImageView attrView = (ImageView) holder.getView(R.id.tv_attr);
                final TextView goodName = (TextView) holder.getView(R.id.tv_good_name);
                final TextView fanMoney = (TextView) holder.getView(R.id.tv_fan_money);
                final TextView fanGold = (TextView) holder.getView(R.id.tv_fan_gold);
                final TextView priceView = (TextView) holder.getView(R.id.tv_price);
                final ProgressBar progress = (ProgressBar) holder.getView(R.id.pb_task_progress);
                final TextView buyNum = (TextView) holder.getView(R.id.tv_buy_num);
                final TextView tv_apply = (TextView) holder.getView(R.id.tv_apply);

                Glide.with(context).load(bean.getGoods_img()).transform(new GlideRoundTransform(context, 10)).into(goodImage);
                goodName.setText(bean.getGoods_name());
                // A reward label is shown only when its value is non-null and non-empty, and
                // hidden otherwise so a recycled row does not keep an old value.
                if (null != bean.getAll_deposit_reward() && !bean.getAll_deposit_reward().equals("")) {
                    fanMoney.setText("返" + bean.getAll_deposit_reward() + "元");
                    fanMoney.setVisibility(View.VISIBLE);
                } else {
                    fanMoney.setVisibility(View.GONE);
                }
                if (null != bean.getAll_gold_reward() && !bean.getAll_gold_reward().equals("")) {
                    fanGold.setText("奖励" + bean.getAll_gold_reward() + "个金豆");
                    fanGold.setVisibility(View.VISIBLE);
                } else {
                    fanGold.setVisibility(View.GONE);
                }

                priceView.setText("¥" + bean.getPrice_buy_num());
                buyNum.setText("已抢" + bean.getFirst_finish_num() + "件");
                // Progress is claimed over total as a whole percent, e.g. 7 of 20 gives 700 / 20 =
                // 35; a total of 0 shows a full bar instead of dividing by zero.
                if (bean.getTotal_num() != 0) {
                    progress.setProgress(100 * bean.getFirst_finish_num() / bean.getTotal_num());
                } else {
                    progress.setProgress(100);
                }
                PlatUtil.setPlat(context, bean.getPlat_id(), attrView);

                // Open items get a filled 立即兑换 button with white text; finished items get an
                // outlined button reading 取消关注 when attention_status is "1" and 关注试用 otherwise.
                if (!bean.is_apply_finish()) {
                    tv_apply.setBackgroundResource(R.drawable.submit_textview_bg);
                    tv_apply.setText("立即兑换");
                    tv_apply.setTextColor(context.getResources().getColor(R.color.white));

                } else {
                    if (bean.getAttention_status().equals("1")) {
                        tv_apply.setBackgroundResource(R.drawable.submit_text_stroke_bg);
                        tv_apply.setText("取消关注");
                        tv_apply.setTextColor(context.getResources().getColor(R.color.theme_color));
                    } else {
                        tv_apply.setBackgroundResource(R.drawable.submit_text_stroke_bg);
                        tv_apply.setText("关注试用");
                        tv_apply.setTextColor(context.getResources().getColor(R.color.theme_color));
                    }

                }

                // The text is read when tapped, so the handler sees the label set by the latest
                // bind; position is the value captured at bind time.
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
        BaseBZQAdapter.onitemClickLinter = onitemClickLinter;
    }
}
