/*
 * Shows trades whose prize can be claimed, one card per TicketModel, through a single delegate
 * that accepts any non-null model. Each bind fills the shop, order and goods fields. It then
 * compares the current time with the bean's show and limit times to choose the deadline text and
 * whether the button row is visible. The phone flag and the day/step pair can override that state
 * afterwards. The claim button opens a rules-and-account dialog whose confirm button starts the
 * apply screen for the trade, and tapping the order number copies it to the clipboard.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnerio.shike.R;
import com.solnerio.shike.dialogs.RulesAndConfirmAccountDialog;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.progress.TicketModel;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.DateUtils;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TicketAdapter extends MultiItemTypeAdapter<TicketModel> {

    public TicketAdapter(Context context, List<TicketModel> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<TicketModel>() {
            // All rows of this one delegate share these fields, so they point at the views of the
            // row bound last. convert reassigns them first, and the listeners below only capture
            // locals.
            private RelativeLayout rl_buttons;
            private TextView goOnGetPrize;
            @Override
            public int getItemViewLayoutId() {
                return R.layout.ticket_item;
            }

            @Override
            public boolean isForViewType(TicketModel item, int position) {
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, TicketModel ticketModel, int position) {
                TradeBean tradeBean = ticketModel.getTradeBean();
                goOnGetPrize = holder.getView(R.id.go_on_get_prize);
                rl_buttons = holder.getView(R.id.rl_buttons);

                // context here is the constructor parameter captured by the anonymous class, not
                // the row-view context taken a few lines below.
                PlatUtil.setPlat(context, tradeBean.getPlat_abbr(), holder.getView(R.id.shop_icon));

                holder.setText(R.id.shop_name, tradeBean.getShop_name());
                holder.setText(R.id.order_sn, tradeBean.getOrder_sn());
                Context mContext = holder.getConvertView().getContext();
                // thumbnail(.5f) first shows the same image loaded at half size while the full one
                // loads. SOURCE caches the original download on disk.
                Glide.with(mContext).load(tradeBean.getGoods_img())
                        .thumbnail(.5f)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) holder.getView(R.id.goods_img));
                holder.setText(R.id.goods_name, tradeBean.getGoods_name());
                holder.setText(R.id.goods_spec_desc, TextUtils.isEmpty(tradeBean.getAttr()) ? "任意规格" : tradeBean.getAttr());
                holder.setText(R.id.goods_num_desc, tradeBean.getBuy_num() + "件");
                holder.setText(R.id.goods_amount_desc, "¥ " + tradeBean.getPrice());

                // The comparisons below treat show_time and limit_time as seconds. Both are turned
                // into Strings and parsed back, so they must be plain decimal numbers or parseLong
                // throws NumberFormatException.
                long current = System.currentTimeMillis()/1000;//当前时间秒数
                String show_time = String.valueOf(tradeBean.getShow_time());
                String limit_time = String.valueOf(tradeBean.getLimit_time());
                // Exactly one branch always runs: if the first test fails and current is not
                // before show_time, then current is past limit_time. Example with show 900 and
                // limit 1100: current 1000 opens the window, 800 asks the user to wait, and 1200
                // is expired. DateUtils.times must return at least 17 characters for substring(5,
                // 17).
                if (current>=Long.parseLong(show_time)&&current<=Long.parseLong(limit_time)){
                    //开始>>>>>截止
                    holder.setText(R.id.limit_time,"领奖截止时间："+DateUtils.times(limit_time).substring(5, 17)+"前");//substring(5, 17)取月份
                    // Visible only inside the claiming window, though the later checks may still
                    // change it.
                    rl_buttons.setVisibility(View.VISIBLE);
                }else if (current<Long.parseLong(show_time)){
                    //什么时候截止<<<<开始
                    holder.setText(R.id.limit_time,"请在"+DateUtils.times(show_time).substring(5, 17)+"后领奖");//substring(5, 17)取月份
                    rl_buttons.setVisibility(View.GONE);
                }else if(current>Long.parseLong(limit_time)){
                    //过期
                    holder.setText(R.id.limit_time,"过期");
                    rl_buttons.setVisibility(View.GONE);
                }


                // This check runs after the time window, so its text and hidden buttons replace
                // whatever that step set. getIs_phone() must not be null, since equals is called
                // on it.
                if(tradeBean.getIs_phone().equals("0")){//0表示不支持手机申请
                    holder.setText(R.id.limit_time,"请至电脑端申请，该任务不支持手机申请！");
                    goOnGetPrize.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_progress_cancel_attention));
                    goOnGetPrize.setTextColor(ContextCompat.getColor(mContext,R.color.light_gray_text_color));
                    goOnGetPrize.setText("");
                    rl_buttons.setVisibility(View.GONE);
                    goOnGetPrize.setEnabled(false);
                }else{
                    // Day 1 with step 1, and day 2 with step 4, enable claiming. Day 1 with step 4
                    // shows a disabled "请明日领奖". These branches make the buttons visible even
                    // outside the time window, and any other combination keeps the time-window
                    // visibility and shows a disabled, empty button.
                    if(tradeBean.getDay_index().equals("1") && tradeBean.getPrize_step().equals("1")){//显示前去领奖
                        goOnGetPrize.setBackground(ContextCompat.getDrawable(mContext,R.drawable.normal_oranged));
                        goOnGetPrize.setTextColor(ContextCompat.getColor(mContext,R.color.theme_text_color));
                        goOnGetPrize.setText("前去领奖");
                        goOnGetPrize.setEnabled(true);
                        rl_buttons.setVisibility(View.VISIBLE);
                    }else if(tradeBean.getDay_index().equals("1") && tradeBean.getPrize_step().equals("4")){//显示禁用请明日领奖
                        goOnGetPrize.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_progress_cancel_attention));
                        goOnGetPrize.setTextColor(ContextCompat.getColor(mContext,R.color.light_gray_text_color));
                        goOnGetPrize.setText("请明日领奖");
                        goOnGetPrize.setEnabled(false);
                        rl_buttons.setVisibility(View.VISIBLE);
                    }else if(tradeBean.getDay_index().equals("2") && tradeBean.getPrize_step().equals("4")){//显示前去领奖
                        goOnGetPrize.setBackground(ContextCompat.getDrawable(mContext,R.drawable.normal_oranged));
                        goOnGetPrize.setTextColor(ContextCompat.getColor(mContext,R.color.theme_text_color));
                        goOnGetPrize.setText("前去领奖");
                        goOnGetPrize.setEnabled(true);
                        rl_buttons.setVisibility(View.VISIBLE);
                    }else{
                        goOnGetPrize.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_progress_cancel_attention));
                        goOnGetPrize.setTextColor(ContextCompat.getColor(mContext,R.color.light_gray_text_color));
                        goOnGetPrize.setText("");
                        goOnGetPrize.setEnabled(false);
                    }
                }

                // The listener is attached in every state, but Android delivers taps only while
                // the view is enabled, so the disabled states never open the dialog.
                goOnGetPrize.setOnClickListener(new NoDoubleClickListener() { //单击事件
                    @Override
                    public void onNoDoubleClick(View v) {
                        // A new dialog is built on every tap, bound to this row's TradeBean.
                        RulesAndConfirmAccountDialog dialog=new RulesAndConfirmAccountDialog(mContext,tradeBean, R.style.Theme_AppCompat_Dialog);
                        dialog.show();
                        // Taps outside the dialog are ignored as well, so only the confirm
                        // button's dismiss closes it.
                        dialog.setCanceledOnTouchOutside(false);
                        // 拦截所有按键，弹窗只能通过确认按钮关闭
                        dialog.setOnKeyListener((dialog_view, keyCode, event) -> true);
                        dialog.getBtnComfirm().setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                /*转到任务申请的页面*/
                                UiHelp2.startBaseApplyActivity(tradeBean.getTrade_sn());
                                dialog.dismiss();
                            }
                        });
                    }
                });


                TextView buy_order_sn = holder.getView(R.id.order_sn);
                buy_order_sn.setOnClickListener(new View.OnClickListener() {  //实现复制粘贴功能
                    @Override
                    public void onClick(View v) {
                        String copyText=tradeBean.getOrder_sn();
                        ClipboardManager clip=(ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The label "text" is only the clip's description; the copied content is
                        // the order number.
                        clip.setPrimaryClip(ClipData.newPlainText("text",copyText));
                        RunUIToastUtils.setToast("已复制到粘贴板");
                    }
                });

            }
        });
    }


}
