/*
 * Renders winning records, each wrapping a TradeBean, into a card whose button row depends on
 * whether phone applications are allowed, the day index and the prize step. convert fills the
 * goods fields, then picks one of three button states. The claim button opens a
 * RulesAndConfirmAccountDialog, whose confirm button starts the apply screen for the trade and
 * closes the dialog. The cancel button hands the TradeBean to a GoldenCancelClick callback that
 * the owner supplies through setGoldenCancelClick, and tapping the order number copies it to the
 * clipboard.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnerio.shike.R;
import com.solnerio.shike.dialogs.RulesAndConfirmAccountDialog;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.progress.WinGoldenModel;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.DateUtils;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WinGoldenAdapter extends MultiItemTypeAdapter<WinGoldenModel> {
    /**
     * Read when a cancel button is clicked, not at bind time, so the callback can be set after the
     * adapter is built; one instance serves every row.
     */
    private GoldenCancelClick goldenCancelClick;

    public WinGoldenAdapter(Context context, List<WinGoldenModel> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<WinGoldenModel>() {
            // Shared by all rows and reassigned at the start of each convert call.
            private ImageView ivShopIcon;
            private TextView goOnGetPrize;
            private TextView cancelGetPrize;
            private RelativeLayout rl_buttons;

            @Override
            public int getItemViewLayoutId() {
                return R.layout.golden_item;
            }

            @Override
            public boolean isForViewType(WinGoldenModel item, int position) {
                // Every non-null item uses this single delegate.
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, WinGoldenModel bean, int position) {
                TradeBean data = bean.getTradeBean();
                ivShopIcon = holder.getView(R.id.shop_icon);
                goOnGetPrize = holder.getView(R.id.go_on_get_prize);
                cancelGetPrize = holder.getView(R.id.cancel_get_prize);
                rl_buttons = holder.getView(R.id.rl_buttons);
                //平台图标
                PlatUtil.setPlat(mContext, data.getPlat_abbr(), ivShopIcon);
                holder.setText(R.id.order_sn, data.getOrder_sn());
                holder.setText(R.id.shop_name, data.getShop_name());
                Context context = holder.getConvertView().getContext();
                Glide.with(context)
                        .load(data.getGoods_img())
                        .thumbnail(0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into((ImageView) holder.getView(R.id.goods_img));
                holder.setText(R.id.goods_name, data.getGoods_name());
                holder.setText(R.id.goods_spec_desc, TextUtils.isEmpty(data.getAttr()) ? "任意规格" : data.getAttr());
                holder.setText(R.id.goods_num_desc, data.getBuy_num() + "件");
                holder.setText(R.id.goods_amount_desc, "¥ " + data.getPrice());
                // Keeps characters 5 to 16 of the formatted limit time; a formatted string shorter
                // than 17 characters throws StringIndexOutOfBoundsException.
                String str = DateUtils.times(String.valueOf(data.getLimit_time())).substring(5, 17);
                // Reset before branching, because the step-5 branch hides the whole row and this
                // view may be recycled from an item in that state.
                rl_buttons.setVisibility(View.VISIBLE);

                // Each branch sets the claim button's visibility, background, text colour, enabled
                // flag and text, so none of that state carries over from an earlier item bound to
                // this recycled view. When phone applications are off, the claim button is hidden
                // and disabled with empty text, and only the cancel button stays visible.
                if (data.getIs_phone().equals("0")) {
                    holder.setText(R.id.limit_time, "请至电脑端申请，该任务不支持手机申请！");
                    goOnGetPrize.setVisibility(View.GONE);
                    goOnGetPrize.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_progress_cancel_attention));
                    goOnGetPrize.setTextColor(context.getResources().getColor(R.color.light_gray_text_color));
                    goOnGetPrize.setEnabled(false);
                    goOnGetPrize.setText("");
                    cancelGetPrize.setVisibility(View.VISIBLE);

                } else if (data.getDay_index().equals("1") && Integer.parseInt(data.getPrize_step()) <= 5) {
                    // equals compares text, so a step written as "05" passes the numeric <= 5 test
                    // but lands in the else branch.
                    if (data.getPrize_step().equals("5")) {
                        holder.setText(R.id.limit_time, "您已获得该商品中奖资格，请在次日前来领奖");
                        goOnGetPrize.setVisibility(View.VISIBLE);
                        goOnGetPrize.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_progress_cancel_attention));
                        goOnGetPrize.setTextColor(context.getResources().getColor(R.color.light_gray_text_color));
                        goOnGetPrize.setEnabled(false);
                        goOnGetPrize.setText("明日领奖");
                        // Hiding the row removes both buttons, so the disabled label set above is
                        // never seen; this branch leaves the cancel button's own visibility
                        // unchanged.
                        rl_buttons.setVisibility(View.GONE);

                    } else {
                        // On day 1 with a step below 5, the user can both claim and cancel.
                        holder.setText(R.id.limit_time, "提交兑换申请时间：" + str + "前");
                        goOnGetPrize.setVisibility(View.VISIBLE);
                        goOnGetPrize.setBackground(ContextCompat.getDrawable(context, R.drawable.normal_oranged));
                        goOnGetPrize.setTextColor(context.getResources().getColor(R.color.theme_text_color));
                        cancelGetPrize.setVisibility(View.VISIBLE);
                        goOnGetPrize.setText("前去领奖");
                        goOnGetPrize.setEnabled(true);
                        goOnGetPrize.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Any other combination enables the claim button and hides the cancel button.
                    holder.setText(R.id.limit_time, "领奖截止时间：" + str + "前");
                    goOnGetPrize.setVisibility(View.VISIBLE);
                    goOnGetPrize.setBackground(ContextCompat.getDrawable(context, R.drawable.normal_oranged));
                    goOnGetPrize.setTextColor(context.getResources().getColor(R.color.theme_text_color));
                    cancelGetPrize.setVisibility(View.GONE);
                    goOnGetPrize.setEnabled(true);
                    goOnGetPrize.setText("前去领奖");
                    goOnGetPrize.setVisibility(View.VISIBLE);
                }
                // Rebound on every convert so the callback receives this row's TradeBean;
                // NoDoubleClickListener filters out repeated taps.
                cancelGetPrize.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        goldenCancelClick.onCancelClick(data);
                    }
                });
                goOnGetPrize.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // A new dialog is built for each tap, using the row's TradeBean.
                        RulesAndConfirmAccountDialog winningDialog = new RulesAndConfirmAccountDialog(context,
                                data, R.style.Theme_AppCompat_Dialog);
                        winningDialog.show();
                        // Set after show(); together with the key listener below, outside touches
                        // and key presses such as Back do not close the dialog.
                        winningDialog.setCanceledOnTouchOutside(false);
                        // 弹窗显示期间拦截所有按键
                        winningDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // Returning true consumes every key event.
                                return true;
                            }
                        });
                        View btnComfirm = winningDialog.getBtnComfirm();
                        // Replaces any click listener already on the confirm view: confirming
                        // starts the apply flow for this trade_sn and then dismisses the dialog.
                        btnComfirm.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                UiHelp2.startBaseApplyActivity(data.getTrade_sn());
                                winningDialog.dismiss();
                            }
                        });
                    }
                });
                // Looked up locally because it is needed only for the copy listener.
                TextView order_sn = holder.getView(R.id.order_sn);
                order_sn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String order_sn = data.getOrder_sn();
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("text", order_sn));
                        RunUIToastUtils.setToast("已复制到粘贴板");

                    }
                });
            }
        });
    }

    /**
     * Needs to be called before any cancel tap, since the field is read at click time.
     */
    public void setGoldenCancelClick(GoldenCancelClick goldenCancelClick) {
        this.goldenCancelClick = goldenCancelClick;
    }

    public interface GoldenCancelClick {
        /**
         * Receives the TradeBean of the row whose cancel button was tapped.
         */
        void onCancelClick(TradeBean byData);

    }
}
