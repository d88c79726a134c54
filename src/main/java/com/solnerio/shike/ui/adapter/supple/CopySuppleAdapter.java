/*
 * Shows follow-up review orders whose review can still be copied. It uses the same row layout as
 * the audit list, with the countdown label "评价复制倒计时" and one delegate that takes every item. While
 * the time left (countdown_time minus the current epoch second) is positive, the button reads
 * "前去复制", is enabled and opens CopySuppleTaskActivity for the order. A running Tasktimer disables
 * and greys the button when it completes, and zero or less time left does the same at once. The
 * reward line joins three reward amounts with "+" and leaves out zero amounts. A tap on the order
 * serial copies it to the clipboard.
 */
package com.solnerio.shike.ui.adapter.supple;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.eval.CopySuppleModel;
import com.solnerio.shike.model.eval.SuppleEvalBean;
import com.solnerio.shike.ui.activity.task.supple.CopySuppleTaskActivity;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.Tasktimer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 补评接单 复制补评
 */
public class CopySuppleAdapter extends MultiItemTypeAdapter<CopySuppleModel> {

    public CopySuppleAdapter(final Context context, List<CopySuppleModel> mDatas) {
        super(context, mDatas);

        addItemViewDelegate(new ItemViewDelegate<CopySuppleModel>() {
            private ImageView goodsImg;
            // Reassigned on each convert; the listeners use final copies taken during the bind, so
            // they act on their own row.
            private Tasktimer mTasktimer;

            @Override
            public int getItemViewLayoutId() {
                return R.layout.check_supple_item;
            }

            @Override
            public boolean isForViewType(CopySuppleModel mTaskModel, int position) {
                // Claims every item, null included.
                return true;
            }

            private TextView applyNow;

            @Override
            public void convert(ViewHolder holder, final CopySuppleModel ask, final int position) {
                final SuppleEvalBean.DataBean.ChaseAddBean chaseAddBean = ask.getChaseAddBean();
                holder.setText(R.id.shop_name, chaseAddBean.getShop_name());
                TextView desc_night = holder.getView(R.id.desc_night);
                desc_night.setText("评价复制倒计时");
                TextView order_sn = holder.getView(R.id.limit_time);
                order_sn.setText(chaseAddBean.getOrder_sn());
                goodsImg = holder.getView(R.id.goods_img);

                holder.setText(R.id.goods_name, chaseAddBean.getGoods_name());
                // A null or empty spec shows the fixed "任意购" text.
                if (TextUtils.isEmpty(chaseAddBean.getAttr())) {
                    holder.setText(R.id.goods_spec_desc, "任意购");
                } else {
                    holder.setText(R.id.goods_spec_desc, chaseAddBean.getAttr());
                }
                holder.setText(R.id.goods_num_desc, chaseAddBean.getBuy_num() + "件");
                holder.setText(R.id.goods_amount_desc, chaseAddBean.getPrice() + "元");
                // Needs at least three non-null values: index 0 is labelled "金豆" and indexes 1 and
                // 2 "积分", and a zero amount gives an empty part.
                List<Double> list = chaseAddBean.getReward();
                String content1 = "";
                if (list.get(0) == 0) {
                    content1 = "";
                } else {
                    content1 = list.get(0) + "金豆";
                }
                String content2 = list.get(1) == 0 ? "" : list.get(1) + "积分";
                String content3 = list.get(2) == 0 ? "" : list.get(2) + "积分";
                // For example, [1.5, 3.0, 0.0] gives "1.5金豆+3.0积分", and [2.0, 0.0, 0.0] gives
                // "2.0金豆".
                if (!content1.equals("")) {
                    //金豆不为0
                    if (content2.equals("")) {
                        //无积分但有金豆
                        if (content3.equals("")) {
                            //金豆不为0积分为0
                           holder.setText(R.id.goods_reward_desc, content1);
                        } else {
                            //剩下数字+号
                            holder.setText(R.id.goods_reward_desc, content1 + "+" + content3);
                        }
                    } else {
                        if (content3.equals("")) {
                            holder.setText(R.id.goods_reward_desc, content1 + "+" + content2);
                        } else {
                            holder.setText(R.id.goods_reward_desc, content1 + "+" + content2 + "+" + content3);
                        }
                    }
                } else {
                    // With index 0 at zero, [0.0, 3.0, 2.0] shows "3.0积分+2.0积分", and all zeros
                    // leave the text empty.
                    holder.setText(R.id.goods_reward_desc,content1 + content2 + (content3.equals("") ? "" : "+" + content3));
                }

                applyNow = holder.getView(R.id.apply_now);
                applyNow.setText("前去复制");
                mTasktimer = holder.getView(R.id.countdown);
                // Current time in whole epoch seconds, which is the unit countdown_time is
                // compared in.
                int srarttime = (int) (System.currentTimeMillis() / 1000);
                int cutDownTime = chaseAddBean.getCountdown_time() - srarttime;
                if (cutDownTime > 0) {
                    // The button is enabled again, because a recycled row may have been disabled
                    // by the expired branch or by an earlier timer completion.
                    applyNow.setEnabled(true);
                    final TextView rowApplyNow = applyNow;
                    final Tasktimer rowTimer = mTasktimer;
                    applyNow.setBackgroundResource(R.drawable.apply_now);
                    applyNow.setTextColor(context.getResources().getColor(R.color.theme_text_color));
                    // The launch handler is set only here; on expired rows the button is disabled,
                    // so taps do not fire whatever listener the recycled view still has.
                    applyNow.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            Intent intent = new Intent(context, CopySuppleTaskActivity.class);
                            // The order is passed as order_info_id under the key "orderId", which
                            // the started activity must read under the same key.
                            intent.putExtra("orderId", chaseAddBean.getOrder_info_id());
                            context.startActivity(intent);

                        }
                    });
                    mTasktimer.initTime(cutDownTime);
                    mTasktimer.setTitle("");
                    mTasktimer.start();
                    // On completion the row's own button is disabled and greyed, and the timer
                    // shows the expired text.
                    mTasktimer.setOnTimeCompleteListener(new Tasktimer.OnTimeCompleteListener() {
                        @Override
                        public void onTimeComplete() {
                            rowTimer.setText("已过期,不能复制");
                            rowApplyNow.setEnabled(false);
                            rowApplyNow.setBackgroundResource(R.drawable.shape_progress_cancel_attention);
                            rowApplyNow.setTextColor(context.getResources().getColor(R.color.gray_text_color));

                        }
                    });

                } else {
                    // Zero or negative time left shows the expired state at once, after the
                    // timer a recycled row may still run is stopped.
                    mTasktimer.stop();
                    mTasktimer.setText("已过期,不能复制");
                    applyNow.setEnabled(false);
                    applyNow.setBackgroundResource(R.drawable.shape_progress_cancel_attention);
                    applyNow.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                }

                // Loads the goods image into the row's image view.
                Glide.with(context).load(chaseAddBean.getGoods_img()).into(goodsImg);

                // Copies the order serial to the clipboard as plain text with the label "text",
                // then confirms with a toast.
                order_sn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拿到剪切板管理器
                        String copy_key = (chaseAddBean.getOrder_sn());
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("text", copy_key));
                        RunUIToastUtils.setToast("已复制到粘贴板");
                    }
                });
            }

        });
    }
}
