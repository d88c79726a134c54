/*
 * Shows the user's own exchange records through a named CommonAdapter subclass, so callers can
 * hold it and swap its data. Each row shows the goods image, name, cash reward, price and platform
 * icon, plus a source label picked from typeX. An action button's text, style and enabled state
 * come from is_prize combined with order_status. A tap passes typeX and the row position to a
 * static listener shared by every adapter this class builds.
 */
package com.solnerio.shike.ui.adapter.mustbe;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.musrbe.MyDouHuanBean;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.widget.GlideRoundTransform;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyDuiHuanAdapter {
    /**
     * Static, so the last listener set applies to every MyDuihuanAdapter instance.
     */
    private static OnitemClickLinter onitemClickLinter;

    public static void setOnitemClickLinter(OnitemClickLinter onitemClickLinter) {
        MyDuiHuanAdapter.onitemClickLinter = onitemClickLinter;
    }

    public interface OnitemClickLinter {
        void onLikeClick(String text, int position);
    }

    /**
     * Every adapter returned uses the adapter_mustbe_my_duihaun layout.
     */
    public static MyDuihuanAdapter getGoodAdapter(Activity context, List<MyDouHuanBean.DataBean.ResBean> list) {
        return new MyDuihuanAdapter(context, R.layout.adapter_mustbe_my_duihaun, list);
    }

    public static class MyDuihuanAdapter extends CommonAdapter<MyDouHuanBean.DataBean.ResBean> {
        /**
         * Kept for image loading and colour lookups during binding.
         */
        Context context;

        public MyDuihuanAdapter(Context context, int layoutId, List<MyDouHuanBean.DataBean.ResBean> datas) {
            super(context, layoutId, datas);
            this.context = context;
        }

        /**
         * Only swaps the backing list reference. Nothing is redrawn until the caller notifies the
         * adapter of the change.
         */
        public void setData(List<MyDouHuanBean.DataBean.ResBean> list) {
            this.mDatas = list;
        }

        @Override
        protected void convert(ViewHolder holder, MyDouHuanBean.DataBean.ResBean o, final int position) {
            ImageView im_goood = holder.getView(R.id.im_goood);
            TextView tv_pc = holder.getView(R.id.tv_pc);
            ImageView tv_attr = holder.getView(R.id.tv_attr);
            TextView tv_good_name = holder.getView(R.id.tv_good_name);
            TextView tv_fan_money = holder.getView(R.id.tv_fan_money);
            TextView tv_fan_gold = holder.getView(R.id.tv_fan_gold);
            TextView tv_price = holder.getView(R.id.tv_price);
            //操作按钮
            TextView tv_apply = holder.getView(R.id.tv_apply);
            TextView tv_buy_num = holder.getView(R.id.tv_buy_num);

            Glide.with(context).load(o.getGoods_img()).transform(new GlideRoundTransform(context, 10)).into(im_goood);

            tv_good_name.setText(o.getGoods_name());
            //返现金额
            if (o.getAll_deposit_reward() == null || o.getAll_deposit_reward().equals("0")) {
                tv_fan_money.setVisibility(View.GONE);
            } else {
                tv_fan_money.setText("返" + o.getAll_deposit_reward() + "元");
                tv_fan_money.setVisibility(View.VISIBLE);
            }

            // typeX "1" to "4" each pick a fixed label. Any other value leaves tv_pc with whatever
            // text a recycled view last had.
            if (o.getTypeX().equals("1")) {
                tv_pc.setText("金豆兑换");
            } else if (o.getTypeX().equals("2")) {
                tv_pc.setText("必中券兑换");
            } else if (o.getTypeX().equals("3")) {
                tv_pc.setText("时时开奖");
            } else if (o.getTypeX().equals("4")) {
                tv_pc.setText("捡漏");
            }
            //价格
            tv_price.setText("￥" + o.getPrice());
            PlatUtil.setPlat(context, o.getPlat_id(), tv_attr);

            //马上抢按钮
            if (!o.getIs_prize().equals("0") && !o.getIs_prize().equals("1") && !o.getIs_prize().equals("3")) {
                if (o.getIs_prize().equals("2") && o.getOrder_status() == 3) {
                    tv_apply.setBackgroundResource(R.drawable.submit_textview_bg);
                    tv_apply.setText("立即领取");
                    tv_apply.setTextColor(context.getResources().getColor(R.color.white));
                    tv_apply.setEnabled(true);
                } else if (o.getIs_prize().equals("2") && o.getOrder_status() > 90) {
                    tv_apply.setBackgroundResource(R.drawable.submit_textview_enable_bg);
                    tv_apply.setText("已取消");
                    tv_apply.setTextColor(context.getResources().getColor(R.color.white));
                    tv_apply.setEnabled(false);
                } else if (o.getIs_prize().equals("2")) {
                    tv_apply.setBackgroundResource(R.drawable.submit_text_stroke_bg);
                    tv_apply.setText("已领取");
                    tv_apply.setTextColor(context.getResources().getColor(R.color.theme_color));
                    tv_apply.setEnabled(false);
                } else {
                    tv_apply.setBackgroundResource(R.drawable.submit_textview_enable_bg);
                    tv_apply.setText("未抢到");
                    tv_apply.setTextColor(context.getResources().getColor(R.color.white));
                    tv_apply.setEnabled(false);
                }
            } else {
                tv_apply.setBackgroundResource(R.drawable.submit_text_stroke_bg);
                tv_apply.setText("兑换中");
                tv_apply.setTextColor(context.getResources().getColor(R.color.theme_color));
                tv_apply.setEnabled(false);
            }

            // The exchange type, not the label, is reported. Disabled buttons deliver no clicks,
            // so in practice only "立即领取" rows reach the listener.
            tv_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onitemClickLinter != null) {
                        onitemClickLinter.onLikeClick(o.getTypeX(), position);
                    }
                }
            });


        }

    }
}
