/*
 * Shows winning tasks, each a NormalTaskModel wrapping a TradeBean, and uses the current time to
 * decide whether the claim buttons appear. convert fills the goods fields, then compares the
 * current epoch second with show_time and limit_time to choose a message and show or hide the
 * button row. The claim button opens the same confirm-dialog flow that leads to the apply screen,
 * and tapping the order number copies it to the clipboard.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.dialogs.RulesAndConfirmAccountDialog;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.progress.NormalTaskModel;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.DateUtils;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WinTaskAdapter extends MultiItemTypeAdapter<BaseBean> {
    public WinTaskAdapter(Context context, List<BaseBean> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<BaseBean>() {
            Intent intent;
            @Override
            public boolean isForViewType(BaseBean item, int position) {
                // Only NormalTaskModel items match; no other BaseBean type in the list is handled
                // by this delegate.
                return item instanceof NormalTaskModel;
            }

            @Override
            public void convert(ViewHolder holder, BaseBean bean, int position) {
                // The cast holds because isForViewType admits only NormalTaskModel.
                TradeBean prizeBean = ((NormalTaskModel) bean).getPrizeBean();
                //平台标识
                PlatUtil.setPlat(mContext, prizeBean.getPlat_abbr(), holder.getView(R.id.shop_icon));
                //店铺名称
                holder.setText(R.id.shop_name, prizeBean.getShop_name());
                holder.setText(R.id.order_sn, prizeBean.getOrder_sn());
                //商品图片
                final Context context = holder.getConvertView().getContext();
                Glide.with(context)
                        .load(prizeBean.getGoods_img())
                        .thumbnail(0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into((ImageView) holder.getView(R.id.goods_img));
                //商品名称
                holder.setText(R.id.goods_name, prizeBean.getGoods_name());
                //规格
                holder.setText(R.id.goods_spec_desc, TextUtils.isEmpty(prizeBean.getAttr()) ? "任意规格" : prizeBean.getAttr());
                //商品数量
                holder.setText(R.id.goods_num_desc, prizeBean.getBuy_num() + "件");
                //商品价格
                holder.setText(R.id.goods_amount_desc, "¥ " + prizeBean.getPrice());
                // Every branch below sets this row's visibility, so a recycled view never keeps an
                // earlier item's button state.
                RelativeLayout rlButtons =holder.getView(R.id.rl_buttons);

                TextView goOnGetPrize =holder.getView(R.id.go_on_get_prize);
                // Whole seconds since the epoch. show_time and limit_time are turned into strings
                // and parsed back to long for comparison in that same unit; parseLong throws
                // NumberFormatException on non-numeric text.
                long now = System.currentTimeMillis() / 1000;
                String showTime = String.valueOf(prizeBean.getShow_time());
                String limitTime = String.valueOf(prizeBean.getLimit_time());
                // The phone check comes first, so it hides the buttons whatever the time. After
                // it, exactly one time branch matches. The window is inclusive at both ends: with
                // show 1000 and limit 2000, a now of 1500 or 2000 shows the deadline and the
                // buttons, 999 shows the opening time, and 2001 shows expired.
                if (prizeBean.getIs_phone().equals("0")) {      //是否限制手机申请
                    holder.setText(R.id.limit_time, "请至电脑端申请，该任务不支持手机申请！");
                    rlButtons.setVisibility(View.GONE);
                } else if (now >= Long.parseLong(showTime) && now <= Long.parseLong(limitTime)) {
                    //领奖截止时间
                    holder.setText(R.id.limit_time, "领奖截止时间：" + DateUtils.times(limitTime).substring(5, 17) + "前");
                    //现在的时间在兑奖开启时间和截止时间内
                    rlButtons.setVisibility(View.VISIBLE);
                } else if (now < Long.parseLong(showTime)) {
                    // As with the deadline, characters 5 to 16 of the formatted time are kept; a
                    // shorter string throws.
                    holder.setText(R.id.limit_time, "请在" + DateUtils.times(showTime).substring(5, 17) + "后领奖");
                    rlButtons.setVisibility(View.GONE);
                } else if (now > Long.parseLong(limitTime)) {
                    // Reached only when now is at or after show_time and after limit_time.
                    holder.setText(R.id.limit_time, "过期");
                    rlButtons.setVisibility(View.GONE);
                }

                // Attached even when the row is hidden; a hidden row receives no taps.
                goOnGetPrize.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        RulesAndConfirmAccountDialog winningDialog = new RulesAndConfirmAccountDialog(context,
                                prizeBean, R.style.Theme_AppCompat_Dialog);
                        winningDialog.show();
                        // Outside touches, and through the key listener every key press, are
                        // blocked, so the dialog closes only through its own controls or the
                        // confirm handler below.
                        winningDialog.setCanceledOnTouchOutside(false);
                        // 弹窗显示期间拦截所有按键
                        winningDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                return true;
                            }
                        });
                        View btnComfirm = winningDialog.getBtnComfirm();
                        // Replaces the confirm view's listener: it starts the apply screen for
                        // this trade_sn, then dismisses the dialog.
                        btnComfirm.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                UiHelp2.startBaseApplyActivity(prizeBean.getTrade_sn());
                                winningDialog.dismiss();
                            }
                        });
                    }
                });
                TextView order_sn = holder.getView(R.id.order_sn);
                // Reattached on every bind, so the copied number belongs to the item the row
                // currently shows.
                order_sn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String order_sn = prizeBean.getOrder_sn();

                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("text", order_sn));
                        RunUIToastUtils.setToast("已复制到粘贴板");

                    }
                });
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.normal_task_item;
            }
        });
    }
}
