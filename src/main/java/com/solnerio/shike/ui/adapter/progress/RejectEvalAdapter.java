/*
 * Shows a list of rejected-evaluation entries, each wrapping a TradeBean, through a single item
 * delegate that accepts any non-null model. Each bind fills the shop, order, goods image and text
 * fields from the bean. It then wires the action view to open RejectEvalActivity with that bean as
 * a parcelable extra.
 */
package com.solnerio.shike.ui.adapter.progress;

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
import com.solnerio.shike.model.progress.RejectEvalModel;
import com.solnerio.shike.ui.activity.task.eval.RejectEvalActivity;
import com.solnerio.shike.utils.PlatUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RejectEvalAdapter extends MultiItemTypeAdapter<RejectEvalModel> {

    public RejectEvalAdapter(Context context, List<RejectEvalModel> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<RejectEvalModel>() {
            // These fields belong to the one delegate instance that all rows share, so they only
            // hold the views of the row bound last. convert reassigns every one of them before
            // use.
            private ImageView ivRejectEvalPlaticon, ivRejectEvalGoodsImg;
            private TextView tvRejectEvalShopName, tvRejectEvalOrderSn, tvRejectEvalGoodsName, tvRejectEvalGoodsAttr, tvRejectEvalGoodsCount, tvRejectEvalGoodsAmount, tvRejectEvalGo;

            @Override
            public int getItemViewLayoutId() {
                return R.layout.reject_item;
            }

            @Override
            public boolean isForViewType(RejectEvalModel item, int position) {
                // Every non-null model is drawn with this one layout.
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, RejectEvalModel rejectEvalModel, int position) {
               TradeBean  tradeBean=rejectEvalModel.getTradeBean();
                ivRejectEvalPlaticon = holder.getView(R.id.iv_reject_eval_platicon);
                tvRejectEvalShopName = holder.getView(R.id.tv_reject_eval_shop_name);
                tvRejectEvalOrderSn = holder.getView(R.id.tv_reject_eval_order_sn);
                ivRejectEvalGoodsImg = holder.getView(R.id.goods_img);
                tvRejectEvalGoodsName = holder.getView(R.id.goods_name);
                tvRejectEvalGoodsAttr = holder.getView(R.id.goods_spec_desc);
                tvRejectEvalGoodsCount = holder.getView(R.id.goods_num_desc);
                tvRejectEvalGoodsAmount = holder.getView(R.id.goods_amount_desc);
                tvRejectEvalGo = holder.getView(R.id.tv_reject_eval_go);

                // Here context is the constructor parameter captured by the anonymous class. The
                // local declared below shadows it only from that line on.
                PlatUtil.setPlat(context, tradeBean.getPlat_abbr(), ivRejectEvalPlaticon);
                tvRejectEvalGoodsName.setText("商品名称：" + tradeBean.getGoods_name());
                tvRejectEvalShopName.setText(tradeBean.getShop_name());
                tvRejectEvalOrderSn.setText(tradeBean.getOrder_sn());
                tvRejectEvalGoodsCount.setText(tradeBean.getBuy_num() + "件");
                tvRejectEvalGoodsAmount.setText("￥" + tradeBean.getPrice());

                // A null or empty attribute falls back to the fixed any-specification label.
                tvRejectEvalGoodsAttr.setText(TextUtils.isEmpty(tradeBean.getAttr()) ? "任意规格" : tradeBean.getAttr());
                // From here on, context is the row view's own context, used for Glide and for
                // starting the activity.
                Context context=holder.getConvertView().getContext();
                // DiskCacheStrategy.SOURCE keeps the downloaded source data in Glide's disk cache,
                // so rebinding a recycled row can reuse it.
                Glide.with(context).load(tradeBean.getGoods_img())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivRejectEvalGoodsImg);
                tvRejectEvalGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent  intent = new Intent(context, RejectEvalActivity.class);
                        Bundle bundle=new Bundle();
                        // The bean travels under the key "reject", so the receiving activity has
                        // to read it with that same key. TradeBean must be Parcelable for this
                        // call to compile.
                        bundle.putParcelable("reject", tradeBean);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });


            }
        });
    }
}
