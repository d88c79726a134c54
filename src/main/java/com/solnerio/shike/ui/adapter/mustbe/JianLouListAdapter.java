/*
 * Builds a list adapter over trade entries for the pick-up layout, binding the image, name, cash
 * reward, gold reward, price and platform icon. The action button shows one of three labels chosen
 * from whether applying has finished and the attention status. The button is never disabled here,
 * so every label reaches the static listener along with the row position. That listener is shared
 * by all adapters this class creates.
 */
package com.solnerio.shike.ui.adapter.mustbe;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.widget.GlideRoundTransform;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class JianLouListAdapter {
    /**
     * Static, so setting it again affects every adapter already returned by getGoodAdapter.
     */
    private static OnitemClickLinter onitemClickLinter;

    public static void setOnitemClickLinter(OnitemClickLinter onitemClickLinter) {
        JianLouListAdapter.onitemClickLinter = onitemClickLinter;
    }

    public interface OnitemClickLinter {
        void onLikeClick(String text, int position);
    }

    public static CommonAdapter getGoodAdapter(Activity context, List<TradeBean> list) {
        CommonAdapter<TradeBean> adapter = new CommonAdapter<TradeBean>(context, R.layout.adapter_mustbe_jianlou, list) {
            @Override
            protected void convert(ViewHolder holder, TradeBean o, final int position) {
                ImageView im_goood = holder.getView(R.id.im_goood);
                ImageView im_pc = holder.getView(R.id.im_pc);
                ImageView tv_attr = holder.getView(R.id.tv_attr);
                TextView tv_good_name = holder.getView(R.id.tv_good_name);
                TextView tv_fan_money = holder.getView(R.id.tv_fan_money);
                TextView tv_fan_gold = holder.getView(R.id.tv_fan_gold);
                TextView tv_price = holder.getView(R.id.tv_price);
                //操作按钮
                TextView tv_apply = holder.getView(R.id.tv_apply);

                // Loads the image with a corner radius argument of 10.
                Glide.with(context).load(o.getGoods_img()).transform(new GlideRoundTransform(context, 10)).into(im_goood);

                tv_good_name.setText(o.getGoods_name());
                //返现金额
                if (o.getAll_deposit_reward() == null || o.getAll_deposit_reward().equals("")) {
                    tv_fan_money.setVisibility(View.GONE);
                } else {
                    tv_fan_money.setText("返" + o.getAll_deposit_reward() + "元");
                    tv_fan_money.setVisibility(View.VISIBLE);
                }
                //金豆奖励
                if (o.getAll_gold_reward() == null || o.getAll_gold_reward().equals("")) {
                    tv_fan_gold.setVisibility(View.GONE);
                } else {
                    tv_fan_gold.setText("奖励" + o.getAll_gold_reward() + "个金豆");
                    tv_fan_gold.setVisibility(View.VISIBLE);
                }

                //金豆奖励
                if (o.getAll_gold_reward() == null || o.getAll_gold_reward().equals("")) {
                    tv_fan_gold.setVisibility(View.GONE);
                } else {
                    tv_fan_gold.setText("奖励" + o.getAll_gold_reward() + "个金豆");
                    tv_fan_gold.setVisibility(View.VISIBLE);
                }
                //价格
                tv_price.setText("￥" + o.getPrice_buy_num());
                PlatUtil.setPlat(context, o.getPlat_id(), tv_attr);

                //马上抢按钮
                if (o.is_apply_finish()) {
                    if (o.getAttention_status().equals("1")) {
                        tv_apply.setBackgroundResource(R.drawable.submit_text_stroke_bg);
                        tv_apply.setText("取消关注");
                        tv_apply.setTextColor(context.getResources().getColor(R.color.theme_color));


                    } else {
                        tv_apply.setBackgroundResource(R.drawable.submit_text_stroke_bg);
                        tv_apply.setText("关注试用");
                        tv_apply.setTextColor(context.getResources().getColor(R.color.theme_color));
                    }
                } else {
                    tv_apply.setBackgroundResource(R.drawable.submit_textview_bg);
                    tv_apply.setText("马上抢");
                    tv_apply.setTextColor(context.getResources().getColor(R.color.white));
                }
                // The receiver gets the visible label, which is the only way it can tell which of
                // the three actions was tapped.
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
        return adapter;
    }


}
