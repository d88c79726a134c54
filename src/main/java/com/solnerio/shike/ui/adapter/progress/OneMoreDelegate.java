/*
 * Binds OneMoreModel rows of a BaseBean list into the one_more_item card layout for a
 * MultiItemTypeAdapter. convert unwraps the TradeBean and writes the shop, goods image, name,
 * spec, quantity, price and order number. It then picks the hint text and the continue button's
 * visibility from is_phone and is_continue. Continue starts the apply screen for the trade_sn,
 * cancel calls the ItemCancelClick stored by setItemCancelcALLback, and tapping the order number
 * copies it to the clipboard.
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
import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.progress.OneMoreModel;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class OneMoreDelegate implements ItemViewDelegate<BaseBean> {
    /**
     * Assigned by the host through setItemCancelcALLback. It is read when cancel is tapped, so it
     * has to be set before then.
     */
    private ItemCancelClick itemCancelClick;
    /**
     * Rewritten on each convert, so between calls these fields point at the views of the last
     * bound row.
     */
    private ImageView shopIcon;
    private ImageView goodsImg;
    private TextView goodsName;
    private TextView goodsSpecDesc;
    private TextView goodsNumDesc;
    private TextView goodsAmountDesc;
    private TextView missionGoOn;
    /**
     * Reassigned in every convert. The order-number listener reads it when tapped to reach the
     * clipboard service.
     */
    private Context context;


    public void setItemCancelcALLback(ItemCancelClick listener) {
        itemCancelClick = listener;
    }

    public interface ItemCancelClick {
        void onItemCancel(String tradeSn);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.one_more_item;
    }

    @Override
    public boolean isForViewType(BaseBean item, int position) {
        boolean res = false;
        // Only OneMoreModel items are taken, which lets convert cast without checking again.
        if (item instanceof OneMoreModel) {
            res = true;
        }
        return res;
    }

    @Override
    public void convert(ViewHolder holder, BaseBean t, int position) {
        TextView shopName = holder.getView(R.id.shop_name);
        TextView orderSn = holder.getView(R.id.order_sn);
        TextView missionCancel = holder.getView(R.id.mission_cancel);
        shopIcon = (ImageView) holder.getView(R.id.shop_icon);
        goodsImg = (ImageView) holder.getView(R.id.goods_img);
        goodsName = (TextView) holder.getView(R.id.goods_name);
        goodsSpecDesc = (TextView) holder.getView(R.id.goods_spec_desc);
        goodsNumDesc = (TextView) holder.getView(R.id.goods_num_desc);
        goodsAmountDesc = (TextView) holder.getView(R.id.goods_amount_desc);
        missionGoOn = (TextView) holder.getView(R.id.mission_go_on);
        context = holder.getConvertView().getContext();

        // Captured as final so each row's listeners keep that row's own trade and order numbers.
        final TradeBean commonBean = ((OneMoreModel) t).getCommonBean();
        PlatUtil.setPlat(context, commonBean.getPlat_abbr(), shopIcon);//设置平台
        shopName.setText(commonBean.getShop_name());
        Glide.with(context).load(commonBean.getGoods_img())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(goodsImg);
        goodsName.setText(commonBean.getGoods_name());
        // A null or empty attr falls back to the any-spec label.
        goodsSpecDesc.setText(TextUtils.isEmpty(commonBean.getAttr()) ? "任意规格" : commonBean.getAttr());
        goodsNumDesc.setText(commonBean.getBuy_num() + "件");
        // Example: price 19.9 becomes ￥19.9, and buy_num 1 becomes 1件.
        goodsAmountDesc.setText("￥" + commonBean.getPrice());
        orderSn.setText(commonBean.getOrder_sn());


        // There are three outcomes. is_phone "0" shows the use-a-computer hint and hides continue.
        // Otherwise, is_continue false hides continue and says to return tomorrow, and true shows
        // continue with the one-more-step hint.
        if (commonBean.getIs_phone().equals("0")) {
            holder.setText(R.id.textView6, "请至电脑端申请，该任务不支持手机申请！");
            missionGoOn.setVisibility(View.GONE);
        } else {
            if (!commonBean.isIs_continue()) {
                missionGoOn.setVisibility(View.GONE);
                holder.setText(R.id.textView6, "明日再来申请,可再获得一次抽奖机会");
            } else {
                missionGoOn.setVisibility(View.VISIBLE);
                holder.setText(R.id.textView6, "离中奖还差一步啦！继续申请，再获一次抽奖机会");
            }
        }
        // 设置按钮
        missionGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiHelp2.startBaseApplyActivity(commonBean.getTrade_sn());
            }
        });

        // 设置按钮
        missionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports only the trade_sn. Removing or refreshing the row is left to the host.
                itemCancelClick.onItemCancel(commonBean.getTrade_sn());
            }
        });

        orderSn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commonBean.getOrder_sn();
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", content));
                RunUIToastUtils.setToast("已复制到粘贴板");
            }
        });
    }
}
