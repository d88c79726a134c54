/*
 * Base adapter for in-progress task rows. It binds the fields every row shares from a TradeBean:
 * platform icon, shop, goods image, name, spec, count, price and order number. It also keeps the
 * action listener that the state subclasses call. Subclasses call super.convert first and then set
 * their own state texts and buttons. Tapping the order number copies it to the clipboard.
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
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 已接手状态
 */

public class ProgressTaskItemAdapter extends CommonAdapter<TradeBean> {

    /**
     * Package-private so that subclasses in this package can call it from their click handlers. It
     * holds whatever the constructor received, including null.
     */
    ProgressTaskItemActionListener listener;

    public ProgressTaskItemAdapter(Context context, int layoutId, List<TradeBean> datas, ProgressTaskItemActionListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, TradeBean commonBean, int position) {

        ImageView ivShopIcon = (ImageView) holder.getView(R.id.shop_icon);
        TextView tvShopName = (TextView) holder.getView(R.id.shop_name);
        TextView tvOrderId = (TextView) holder.getView(R.id.order_sn);
        ImageView ivGoodsImg = (ImageView) holder.getView(R.id.goods_img);
        TextView tvGoodsTitle = (TextView) holder.getView(R.id.goods_name);
        TextView tvGoodsSpec = (TextView) holder.getView(R.id.goods_spec_desc);
        TextView tvGoodsCount = (TextView) holder.getView(R.id.goods_num_desc);
        TextView tvGoodsPrize = (TextView) holder.getView(R.id.goods_amount_desc);
        TextView tvGoOn = (TextView) holder.getView(R.id.mission_go_on);
        TextView tvCancel = (TextView) holder.getView(R.id.mission_cancel);

        // The context comes from the row view, and the clipboard click below captures the same
        // one.
        Context context = holder.getConvertView().getContext();
        PlatUtil.setPlat(context, commonBean.getPlat_abbr(), ivShopIcon);
        tvShopName.setText(commonBean.getShop_name());
        // DiskCacheStrategy.SOURCE keeps the downloaded original image in the disk cache rather
        // than a resized copy.
        Glide.with(context).load(commonBean.getGoods_img()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivGoodsImg);
        tvGoodsTitle.setText(commonBean.getGoods_name());
        // A null or empty spec shows "任意规格" instead of a blank line.
        tvGoodsSpec.setText(TextUtils.isEmpty(commonBean.getAttr()) ? "任意规格" : commonBean.getAttr());
        // Appending "" turns the value into text; an int passed straight to setText would be
        // treated as a resource ID.
        tvGoodsCount.setText(commonBean.getBuy_num() + "");
        tvGoodsPrize.setText(commonBean.getPrice() + "");
        tvOrderId.setText(commonBean.getOrder_sn());

        tvOrderId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order number is read from the bound bean at click time.
                String orderSn = commonBean.getOrder_sn();

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("text", orderSn));
                RunUIToastUtils.setToast("已复制到粘贴板");
            }
        });
    }


    /**
     * Of these actions, the adapters in this package that extend this class call prizeStep with
     * the trade number.
     */
    public interface ProgressTaskItemActionListener {
        void cancel(String orderSn);

        void applyStep(String orderSn);

        void applyPickUpFollowStep(String orderSn);

        void prizeStep(String orderSn);

        void afterService(TradeBean commonBean);

        void cancelAttention(String orderSn);
    }
}
