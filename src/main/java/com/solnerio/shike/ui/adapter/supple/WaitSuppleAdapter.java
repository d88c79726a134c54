/*
 * Binds each non-null WaitSuppleModel to one row of wait_supple_item. The row shows the shop, the
 * order number, the goods, the spec, the quantity, the price and a reward line built from three
 * reward amounts. Seconds left before the item's deadline decide the state of the apply button. If
 * time remains, the button is live, runs a countdown and opens SuppleTaskDetailActivity with the
 * order info id. Otherwise it is greyed out with an expiry message. Tapping the order number
 * copies it to the system clipboard and shows a toast.
 */
package com.solnerio.shike.ui.adapter.supple;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.eval.SuppleEvalBean;
import com.solnerio.shike.model.eval.WaitSuppleModel;
import com.solnerio.shike.ui.activity.task.supple.SuppleTaskDetailActivity;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.Tasktimer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WaitSuppleAdapter extends MultiItemTypeAdapter<WaitSuppleModel> {
    public WaitSuppleAdapter(Context context, List<WaitSuppleModel> beanList) {
        super(context, beanList);
        // The one delegate handles every row. Its three fields are overwritten on each convert, so
        // they always point at the most recently bound row.
        addItemViewDelegate(new ItemViewDelegate<WaitSuppleModel>() {
            private ImageView goodsImg;
            private TextView applyNow;
            private Tasktimer mTasktimer;

            @Override
            public int getItemViewLayoutId() {
                return R.layout.wait_supple_item;
            }

            @Override
            public boolean isForViewType(WaitSuppleModel item, int position) {
                // Null items are not claimed here, and no second delegate is registered.
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, WaitSuppleModel item, int position) {
                SuppleEvalBean.DataBean.ChaseAddBean chaseAddBean = item.getChaseAddBean();
                holder.setText(R.id.shop_name, chaseAddBean.getShop_name());
                // Despite its id, the limit_time view shows the order number and serves as the
                // copy-to-clipboard target.
                TextView orderSn = (TextView) holder.getView(R.id.limit_time);
                orderSn.setText(chaseAddBean.getOrder_sn());
                goodsImg = (ImageView) holder.getView(R.id.goods_img);
                holder.setText(R.id.goods_name, chaseAddBean.getGoods_name());
                // A missing or empty attr shows the fixed "任意购" text instead.
                if (TextUtils.isEmpty(chaseAddBean.getAttr())) {
                    holder.setText(R.id.goods_spec_desc, "任意购");
                } else {
                    holder.setText(R.id.goods_spec_desc, chaseAddBean.getAttr());
                }

                holder.setText(R.id.goods_num_desc, chaseAddBean.getBuy_num() + "件");
                holder.setText(R.id.goods_amount_desc, chaseAddBean.getPrice() + "元");
                // The reward list needs at least three entries: index 0 is shown as 金豆, and
                // indices 1 and 2 as 积分. Any entry equal to zero is omitted, so [5.0, 1.0, 0.0]
                // gives "5.0金豆+1.0积分".
                List<Double> reward = chaseAddBean.getReward();
                String amount = reward.get(0) == 0 ? "" : (reward.get(0) + "金豆");
                // The branches differ only in whether the index-1 part gets a leading "+". With no
                // 金豆, [0.0, 3.0, 0.0] gives "3.0积分", while [0.0, 0.0, 2.0] gives "+2.0积分".
                if (!amount.equals("")) {
                    holder.setText(R.id.goods_reward_desc, amount + (reward.get(1) == 0 ? "" : "+" + reward.get(1) + "积分") + (reward.get(2) == 0 ? "" : "+" + reward.get(2) + "积分"));
                } else {
                    holder.setText(R.id.goods_reward_desc, amount + (reward.get(1) == 0 ? "" : reward.get(1) + "积分") + (reward.get(2) == 0 ? "" : "+" + reward.get(2) + "积分"));
                }


                // The button text is not set here, so it keeps whatever text the layout gives it.
                applyNow = (TextView) holder.getView(R.id.apply_now);
                mTasktimer = (Tasktimer) holder.getView(R.id.countdown);
                // Countdown_time is treated as a deadline in seconds and compared with the current
                // time, also in seconds. A deadline 300 seconds away gives countdownTime 300.
                long currentTime = System.currentTimeMillis() / 1000;
                int time = (int) currentTime;
                int countdownTime = chaseAddBean.getCountdown_time() - time;
                // Zero or negative means the deadline has passed, so the row is drawn expired at
                // once, after the timer a recycled row may still run is stopped.
                if (countdownTime > 0) {
                    // Live styling is applied again on every bind, because a recycled row may have
                    // been left in the expired style.
                    applyNow.setEnabled(true);
                    applyNow.setBackgroundResource(R.drawable.apply_now);
                    applyNow.setTextColor(context.getResources().getColor(R.color.theme_text_color));
                    // The click opens the task detail screen, passing order_info_id as the
                    // "orderId" extra and logging the same id.
                    applyNow.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            Intent intent = new Intent(context, SuppleTaskDetailActivity.class);
                            intent.putExtra("orderId", chaseAddBean.getOrder_info_id());
                            Log.i("WaitSuppleAdapter", "Tyranny.onNoDoubleClick: " + chaseAddBean.getOrder_info_id());
                            context.startActivity(intent);
                        }
                    });
                    // The remaining seconds are given to the timer before it is started.
                    mTasktimer.initTime(countdownTime);
                    mTasktimer.setTitle("");/*设置头部描述文字*/
                    mTasktimer.start();
                    // These final locals pin the listener to this row's views, since the delegate
                    // fields are reassigned by later binds.
                    final TextView rowApplyNow = applyNow;
                    final Tasktimer rowTasktimer = mTasktimer;
                    // When the countdown finishes, the row switches to the same expired style that
                    // the else branch applies at once.
                    mTasktimer.setOnTimeCompleteListener(new Tasktimer.OnTimeCompleteListener() {
                        @Override
                        public void onTimeComplete() {
                            rowApplyNow.setEnabled(false);
                            rowTasktimer.setText("已过期,不能追评");
                            rowApplyNow.setBackgroundResource(R.drawable.shape_progress_cancel_attention);
                            rowApplyNow.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                        }
                    });
                } else {
                    applyNow.setEnabled(false);
                    mTasktimer.stop();
                    mTasktimer.setText("已过期,不能追评");
                    applyNow.setBackgroundResource(R.drawable.shape_progress_cancel_attention);
                    applyNow.setTextColor(context.getResources().getColor(R.color.gray_text_color));
                }
                // The goods image is loaded through Glide into the image view of the row being
                // bound.
                Glide.with(context).load(chaseAddBean.getGoods_img()).into(goodsImg);
                // The listener is set again on every bind, so a recycled row copies its current
                // item's order number.
                orderSn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //获取剪贴板管理器：
                        String clipString = chaseAddBean.getOrder_sn();
                        // The order number is put on the clipboard as plain text labelled "text",
                        // followed by a confirmation toast.
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        // 将ClipData内容放到系统剪贴板里。
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", clipString));
                        RunUIToastUtils.setToast("已复制到粘贴板");
                    }
                });
            }
        });
    }
}
