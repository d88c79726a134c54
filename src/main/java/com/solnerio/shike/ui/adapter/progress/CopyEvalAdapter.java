/*
 * Binds each CopyEvalModel's approved-review TradeBean to a row that shows the platform icon,
 * shop, order number and goods details. Tapping the go button opens CopyEvaltoPlatActivity with
 * the TradeBean passed as a Parcelable extra. Tapping the order number copies it to the system
 * clipboard and shows a toast. One delegate handles every non-null model, and its view fields are
 * overwritten on each bind.
 */
package com.solnerio.shike.ui.adapter.progress;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnerio.shike.R;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.progress.CopyEvalModel;
import com.solnerio.shike.ui.activity.task.eval.CopyEvaltoPlatActivity;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CopyEvalAdapter extends MultiItemTypeAdapter<CopyEvalModel> {
    public CopyEvalAdapter(Context context, List<CopyEvalModel> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<CopyEvalModel>() {
            private ImageView ivCopyEvalPlaticon;
            private TextView tvCopyEvalShopName;
            private TextView tvCopyEvalOrderSn;
            private ImageView ivCopyEvalGoodsImg;
            private TextView tvCopyEvalGoodsName;
            private TextView tvCopyEvalGoodsAttr;
            private TextView tvCopyEvalGoodsCount;
            private TextView tvCopyEvalGoodsAmount;
            private TextView tvCopyEvalGo;

            @Override
            public void convert(ViewHolder holder, final CopyEvalModel copyEvalModel, int position) {
                // The whole row is built from this bean, so getEval_passed_re must return a
                // non-null value for the bind to succeed.
                final TradeBean tradeBean = copyEvalModel.getEval_passed_re();

                ivCopyEvalPlaticon = holder.getView(R.id.iv_copy_eval_platicon);
                tvCopyEvalShopName = holder.getView(R.id.tv_copy_eval_shop_name);
                tvCopyEvalOrderSn = holder.getView(R.id.tv_copy_eval_order_sn);
                ivCopyEvalGoodsImg = holder.getView(R.id.goods_img);
                tvCopyEvalGoodsName = holder.getView(R.id.goods_name);
                tvCopyEvalGoodsAttr = holder.getView(R.id.goods_spec_desc);
                tvCopyEvalGoodsCount = holder.getView(R.id.goods_num_desc);
                tvCopyEvalGoodsAmount = holder.getView(R.id.goods_amount_desc);
                tvCopyEvalGo = holder.getView(R.id.tv_copy_eval_go);

                // Here context is the constructor argument; the local declared below shadows it
                // for the listeners.
                PlatUtil.setPlat(context, tradeBean.getPlat_abbr(), ivCopyEvalPlaticon);
                tvCopyEvalGoodsName.setText("商品名称：" + tradeBean.getGoods_name());
                tvCopyEvalShopName.setText(tradeBean.getShop_name());
                tvCopyEvalOrderSn.setText(tradeBean.getOrder_sn());
                tvCopyEvalGoodsCount.setText(tradeBean.getBuy_num() + "件");
                tvCopyEvalGoodsAmount.setText("￥" + tradeBean.getPrice());
                // Falls back to the any-specification label when the attribute is null or empty.
                tvCopyEvalGoodsAttr.setText(TextUtils.isEmpty(tradeBean.getAttr()) ? "任意规格" : tradeBean.getAttr());
                // Taken from the row view, so both the activity start and the clipboard lookup use
                // the context the row was inflated with.
                final Context context = holder.getConvertView().getContext();
                // SOURCE keeps the original image in Glide's disk cache.
                Glide.with(context).load(tradeBean.getGoods_img()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivCopyEvalGoodsImg);
                tvCopyEvalGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CopyEvaltoPlatActivity.class);
                        Bundle bundle = new Bundle();
                        // The key is the target activity's name, and CopyEvaltoPlatActivity has to
                        // read the bean back under this same key. TradeBean must be Parcelable for
                        // this call to compile.
                        bundle.putParcelable("CopyEvaltoPlatActivity", tradeBean);
                        intent.putExtras(bundle);
                        // Listeners are replaced on each bind, so a recycled row opens the trade
                        // it currently shows.
                        context.startActivity(intent);
                    }
                });

                tvCopyEvalOrderSn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order number copied is the one captured when this row was last
                        // bound.
                        String copyStr = tradeBean.getOrder_sn();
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
                return R.layout.copy_eval_item;
            }

            @Override
            public boolean isForViewType(CopyEvalModel o, int position) {
                // Any non-null model matches, which makes this the only layout in the list.
                if (o != null) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
}
