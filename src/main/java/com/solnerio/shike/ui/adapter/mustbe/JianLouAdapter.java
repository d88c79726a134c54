/*
 * Builds a list adapter for pick-up items, binding each item's image, name, cash reward, PC-only
 * marker, price and platform icon, plus an action button and a remaining-stock label. The button's
 * look, text and enabled state come from the item's status and its pick time compared with the
 * current clock at bind time. Tapping the button passes the button's current text and the row
 * position to one static listener shared by every adapter this class creates, so the receiver
 * tells the states apart by label.
 */
package com.solnerio.shike.ui.adapter.mustbe;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.musrbe.JianLouListBean;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.widget.GlideRoundTransform;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class JianLouAdapter {
    /**
     * Static, so calling setOnitemClickLinter again replaces the listener for every adapter
     * already built by getGoodAdapter.
     */
    private static OnitemClickLinter onitemClickLinter;

    public static void setOnitemClickLinter(OnitemClickLinter onitemClickLinter) {
        JianLouAdapter.onitemClickLinter = onitemClickLinter;
    }

    public interface OnitemClickLinter {
        void onLikeClick(String text, int position);
    }

    public static CommonAdapter getGoodAdapter(Activity context, List<JianLouListBean.DataBean.PickAddBean> list) {
        CommonAdapter<JianLouListBean.DataBean.PickAddBean> adapter = new CommonAdapter<JianLouListBean.DataBean.PickAddBean>(context, R.layout.adapter_mustbe_jianlou, list) {
            @Override
            protected void convert(ViewHolder holder, JianLouListBean.DataBean.PickAddBean o, final int position) {
                ImageView im_goood = holder.getView(R.id.im_goood);
                ImageView im_pc = holder.getView(R.id.im_pc);
                ImageView tv_attr = holder.getView(R.id.tv_attr);
                TextView tv_good_name = holder.getView(R.id.tv_good_name);
                TextView tv_fan_money = holder.getView(R.id.tv_fan_money);
                TextView tv_fan_gold = holder.getView(R.id.tv_fan_gold);
                TextView tv_price = holder.getView(R.id.tv_price);
                //操作按钮
                TextView tv_apply = holder.getView(R.id.tv_apply);
                TextView tv_buy_num = holder.getView(R.id.tv_buy_num);

                // Loads the image with rounded corners; 10 is the radius argument passed to
                // GlideRoundTransform.
                Glide.with(context).load(o.getBus_info().getGoods_img()).transform(new GlideRoundTransform(context, 10)).into(im_goood);

                tv_good_name.setText(o.getBus_info().getGoods_name());
                //返现金额
                if (o.getBus_info().getAll_deposit_reward() == null || o.getBus_info().getAll_deposit_reward().equals("0")) {
                    tv_fan_money.setVisibility(View.GONE);
                } else {
                    tv_fan_money.setText("返" + o.getBus_info().getAll_deposit_reward() + "元");
                    tv_fan_money.setVisibility(View.VISIBLE);
                }

                // The PC marker appears only for items flagged PC-only: is_pc "1" and is_phone
                // "0".
                if (o.getBus_info().getIs_pc().equals("1") && o.getBus_info().getIs_phone().equals("0")) {
                    im_pc.setVisibility(View.VISIBLE);
                } else {
                    im_pc.setVisibility(View.GONE);
                }
                //价格
                tv_price.setText("￥" + o.getBus_info().getPrice());
                PlatUtil.setPlat(context, o.getBus_info().getPlat_id(), tv_attr);


                // Taken once per bind, so a button stays in the waiting state until the row is
                // bound again after its pick time passes.
                long time = System.currentTimeMillis();

                // Status 1 wins regardless of time and disables the button. Status 0 with a pick
                // time already in the past enables it. Every other case, such as status 0 with
                // pick_time 60000 ms in the future or an unknown status, shows the fixed "10:00开抢"
                // text, disabled.
                if (o.getStatus() == 1) {
                    tv_apply.setBackgroundResource(R.drawable.submit_textview_enable_bg);

                    tv_apply.setText("已抢光");

                    tv_apply.setTextColor(context.getResources().getColor(R.color.white));
                    tv_apply.setEnabled(false);


                } else if (o.getStatus() == 0 && o.getPick_time() < time) {
                    tv_apply.setBackgroundResource(R.drawable.submit_textview_bg);

                    tv_apply.setText("马上抢");

                    tv_apply.setTextColor(context.getResources().getColor(R.color.white));
                    tv_apply.setEnabled(true);
                } else {
                    tv_apply.setBackgroundResource(R.drawable.submit_text_stroke_bg);

                    tv_apply.setText("10:00开抢");

                    tv_apply.setTextColor(context.getResources().getColor(R.color.theme_color));
                    tv_apply.setEnabled(false);
                }

                //剩余数量
                if (o.getSurplus_num() != null) {
                    tv_buy_num.setVisibility(View.VISIBLE);

                    tv_buy_num.setText("仅剩" + o.getSurplus_num() + "件");
                } else {
                    tv_buy_num.setVisibility(View.GONE);
                }
                // The listener is replaced on each bind so it captures this row's position.
                // Android does not deliver clicks to a disabled view, so only the "马上抢" state
                // reaches the listener.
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
