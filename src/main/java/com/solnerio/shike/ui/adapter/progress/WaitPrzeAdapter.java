/*
 * Binds each TradeBean in a list of BaseBean items into one card showing the platform icon, shop,
 * order number, goods image and details, price and expected draw time. The constructor registers a
 * single delegate: the base adapter asks isForViewType which items it handles and calls convert to
 * fill each row. Tapping the order number copies it to the system clipboard and shows a toast.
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
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WaitPrzeAdapter extends MultiItemTypeAdapter<BaseBean> {

    public WaitPrzeAdapter(Context context, List<BaseBean> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<BaseBean>() {
            // These view references live on the one delegate that serves every row, so each
            // convert call overwrites them; they point at the current row's views only while that
            // call runs.
            private ImageView ivShopIcon;
            private TextView tvShopName;
            private TextView order_sn;
            private ImageView ivGoodsImg;
            private TextView tvGoodsName;
            private TextView tvGoodsAttrDesc;
            private TextView tvGoodsCountDesc;
            private TextView tvGoodsAmountDesc;
            private TextView tvTimeDrawLottery;

            @Override
            public boolean isForViewType(BaseBean item, int position) {
                // Only TradeBean items match, so this delegate gives no layout to any other
                // BaseBean subclass in the list.
                return item instanceof TradeBean;
            }

            @Override
            public void convert(ViewHolder holder, BaseBean bean, int position) {
                // The cast cannot fail, because isForViewType admits only TradeBean.
                TradeBean resBean = (TradeBean) bean;
                ivShopIcon = holder.getView(R.id.iv_shop_icon);
                tvShopName = holder.getView(R.id.tv_shop_name);
                order_sn = holder.getView(R.id.order_sn);
                ivGoodsImg = holder.getView(R.id.goods_img);
                tvGoodsName = holder.getView(R.id.goods_name);
                tvGoodsAttrDesc = holder.getView(R.id.goods_spec_desc);
                tvGoodsCountDesc = holder.getView(R.id.goods_num_desc);
                tvGoodsAmountDesc = holder.getView(R.id.goods_amount_desc);
                tvTimeDrawLottery = holder.getView(R.id.tv_time_draw_lottery);
                //平台标识
                PlatUtil.setPlat(mContext,resBean.getPlat_abbr(),ivShopIcon);

                // The price is inserted right after the yuan sign, so a price of "19.9" shows as
                // ¥19.9, with no space after the sign.
                tvGoodsAmountDesc.setText(String.format("¥%s", resBean.getPrice()));
                order_sn.setText(resBean.getOrder_sn());
                // SOURCE keeps the original downloaded image in the disk cache rather than resized
                // copies; the context is taken from the row's own view.
                Glide.with(holder.getConvertView().getContext())
                        .load(resBean.getGoods_img())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(ivGoodsImg);
                // A null or empty attribute falls back to a fixed placeholder label.
                tvGoodsAttrDesc.setText(TextUtils.isEmpty(resBean.getAttr()) ? "任意规格" : resBean.getAttr());
                tvGoodsCountDesc.setText(resBean.getBuy_num() + "件");
                tvGoodsName.setText(resBean.getGoods_name());
                tvShopName.setText(resBean.getShop_name());
                tvTimeDrawLottery.setText("预计" + resBean.getLottery_time() + "抽奖");
                // The listener is replaced on every bind, so a recycled row copies the order
                // number of the item it now shows.
                order_sn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads from the bean captured at bind time; this local name shadows the
                        // view field of the same name.
                        String order_sn = resBean.getOrder_sn();
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("text", order_sn));
                        RunUIToastUtils.setToast("已复制到粘贴板");

                    }
                });
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.wait_prize_item;
            }
        });
    }
}
