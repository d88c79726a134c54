/*
 * Binds each FollowModel's TradeBean to a row that shows the platform icon, shop, trade number and
 * goods details. It then uses the bean's phone flag and two apply-limit flags to pick which notice
 * to show and whether the continue button appears. Taps on continue and cancel are forwarded with
 * the trade number to callbacks registered through the two setFollowMissionClick overloads, and
 * cancel also passes the bound position. Tapping the trade number copies it to the clipboard.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnerio.shike.R;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.progress.FollowModel;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FollowGoodsAdapter extends MultiItemTypeAdapter<FollowModel> {
    /**
     * Set by the overload that takes FollowMissionGoOnClick; while it is null, continue taps do
     * nothing.
     */
    private FollowMissionGoOnClick followMissionGoOnClick;
    /**
     * Set by the overload that takes FollowMissionCancleClick; while it is null, cancel taps do
     * nothing.
     */
    private FollowMissionCancleClick followMissionCancleClick;

    public FollowGoodsAdapter(Context context, List<FollowModel> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<FollowModel>() {
            private ImageView shopIcon;
            private TextView shopName;
            private TextView tv_trade_sn;
            private ImageView goodsImg;
            private TextView goodsName;
            private TextView goodsSpecDesc;
            private TextView goodsNumDesc;
            private TextView goodsAmountDesc;
            private TextView cancle;
            private TextView missionGoOn;
            private TextView tvDateApply;

            @Override
            public void convert(ViewHolder holder, final FollowModel followModel, final int position) {
                final TradeBean tradeBean = followModel.getTradeBean();

                shopIcon = holder.getView(R.id.shop_icon);
                shopName = holder.getView(R.id.shop_name);
                tv_trade_sn = holder.getView(R.id.tv_trade_sn);
                goodsImg = holder.getView(R.id.goods_img);
                goodsName = holder.getView(R.id.goods_name);
                goodsSpecDesc = holder.getView(R.id.goods_spec_desc);
                goodsNumDesc = holder.getView(R.id.goods_num_desc);
                goodsAmountDesc = holder.getView(R.id.goods_amount_desc);
                cancle = holder.getView(R.id.tv_cancle);
                // Here context is the constructor argument, used for the platform icon, for Glide
                // and for the clipboard.
                PlatUtil.setPlat(context, tradeBean.getPlat_abbr(), shopIcon);
                shopName.setText(tradeBean.getShop_name());
                Glide.with(context).load(tradeBean.getGoods_img()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(goodsImg);
                goodsName.setText(tradeBean.getGoods_name());
                goodsSpecDesc.setText(TextUtils.isEmpty(tradeBean.getAttr()) ? "任意规格" : tradeBean.getAttr());
                goodsNumDesc.setText(tradeBean.getBuy_num() + "件");
                goodsAmountDesc.setText("￥" + tradeBean.getPrice());
                tv_trade_sn.setText(tradeBean.getTrade_sn());
                tvDateApply = holder.getView(R.id.tv_date_apply);
                missionGoOn = holder.getView(R.id.mission_go_on);
                // Hidden first, and only the final branch below shows it again, so a recycled row
                // never keeps a button it should not show.
                missionGoOn.setVisibility(View.GONE);
                //判断是是否已达到最高申请人数
                if (tradeBean.getIs_phone().equals("0")) {
                    // A phone flag of "0" takes precedence over both limit flags. getIs_phone must
                    // not return null, because equals is called on its result.
                    missionGoOn.setVisibility(View.GONE);
                    tvDateApply.setText("请至电脑端申请，该任务不支持手机申请");
                } else if (tradeBean.is_apply_finish()) {
                    // Reached only for phone-allowed trades. The daily limit is checked before the
                    // current limit, so a trade with both flags set shows the come-back-tomorrow
                    // notice.
                    tvDateApply.setText("今日已达到最高申请人数，明日再来申请");
                    missionGoOn.setVisibility(View.GONE);
                } else if (tradeBean.is_apply_finish_now()) {
                    tvDateApply.setText("当前已达到最高申请人数，稍后再来申请");
                    missionGoOn.setVisibility(View.GONE);
                } else {
                    tvDateApply.setText("完成任务，可获得抽奖机会");
                    // Only trades that allow phone applications and have reached neither limit can
                    // be continued from this row.
                    missionGoOn.setVisibility(View.VISIBLE);
                }

                // Wrapped in NoDoubleClickListener, so taps arrive through onNoDoubleClick; the
                // callback receives only the trade number.
                missionGoOn.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (followMissionGoOnClick != null) {
                            followMissionGoOnClick.Click(tradeBean.getTrade_sn());
                        }
                    }
                });

                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (followMissionCancleClick != null) {
                            // position is the adapter position captured at this bind, which lets
                            // the receiver tell which row was tapped.
                            followMissionCancleClick.Click(tradeBean.getTrade_sn(), position);
                        }
                    }
                });

                tv_trade_sn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the trade number, not the order number.
                        String copyStr = tradeBean.getTrade_sn();
                        //获取剪贴板管理器
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
// 将ClipData内容放到系统剪贴板里
                        cm.setPrimaryClip(ClipData.newPlainText("text", copyStr));
                        RunUIToastUtils.setToast("已复制到粘贴板");

                    }
                });


            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.follow_item;
            }

            @Override
            public boolean isForViewType(FollowModel o, int position) {
                // This single delegate binds every non-null model with follow_item.
                if (o != null) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }



    /**
     * The two overloads share one name and are told apart only by the interface type of their
     * argument; each one replaces its own earlier callback.
     */
    public void setFollowMissionClick(FollowMissionGoOnClick followMissionGoOnClick) {
        this.followMissionGoOnClick = followMissionGoOnClick;
    }

    public void setFollowMissionClick(FollowMissionCancleClick followMissionCancleClick) {
        this.followMissionCancleClick = followMissionCancleClick;
    }

    public interface FollowMissionGoOnClick {
        /**
         * Receives the trade number of the row whose continue button was tapped.
         */
        void Click(String tradeBean);
    }

    public interface FollowMissionCancleClick {
        /**
         * Receives the trade number and the bound position of the cancelled row.
         */
        void Click(String tradeBean, int position);
    }
}
