/*
 * Shows popular goods in a RecyclerView through one item delegate that accepts only
 * PopularBeanTwo.DataBean.ListBean entries. For each bound row the delegate fills the image, name,
 * price, applicant count and quantity limit. A click listener opens the goods detail screen for
 * the tapped entry through UiHelp2. The datas list passed to the constructor is read both by the
 * base adapter and by the click handler, so positions in both refer to the same list.
 */
package com.solnerio.shike.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseBean;
import com.solnerio.shike.model.PopularBeanTwo;
import com.solnerio.shike.ui.UiHelp2;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PopularAdapter extends MultiItemTypeAdapter<BaseBean> {
    public PopularAdapter(Context context, List<BaseBean> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<BaseBean>() {

            // These fields belong to the single delegate instance and are overwritten on every
            // bind, so they hold the current row's views only while convert runs.
            private ImageView recommendFrameItemIv;
            private TextView recommendFrameItemName;
            private TextView recommendFrameItemAmount;
            private TextView tvRecommendFrameItemCount;

            private TextView tvRecommendFrameLimit;
            @Override
            public int getItemViewLayoutId() {
                return R.layout.popularitem;
            }

            @Override
            public boolean isForViewType(BaseBean item, int position) {
                // Any other BaseBean subtype finds no matching delegate in this adapter.
                if (item instanceof PopularBeanTwo.DataBean.ListBean) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void convert(ViewHolder holder, BaseBean item, int position) {
                // The cast relies on isForViewType having matched this item first.
                final PopularBeanTwo.DataBean.ListBean dataBean = (PopularBeanTwo.DataBean.ListBean) item;

                recommendFrameItemIv = holder.getView(R.id.recommend_frame_item_iv);
                recommendFrameItemName = holder.getView(R.id.recommend_frame_item_name);
                recommendFrameItemAmount = holder.getView(R.id.recommend_frame_item_amount);
                tvRecommendFrameItemCount = holder.getView(R.id.tv_recommend_frame_item_count);
                tvRecommendFrameLimit = holder.getView(R.id.tv_recommend_frame_limit);
                // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, not the resized
                // results.
                Glide.with(holder.getConvertView().getContext()).load(dataBean.getGoods_img())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(recommendFrameItemIv);
                recommendFrameItemName.setText(dataBean.getGoods_name());

                // The price is inserted as-is after the label; e.g. a price of "9.9" displays as
                // 价格：9.9.
                recommendFrameItemAmount.setText(String.format("价格：%s", dataBean.getPrice()));

                tvRecommendFrameItemCount.setText(dataBean.getApply_num());
                tvRecommendFrameLimit.setText("限量：" + dataBean.getTotal_num() + "份");
            }
        });

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Reads the captured constructor list, so the entry at this position must still be
                // a ListBean.
                PopularBeanTwo.DataBean.ListBean listBean = (PopularBeanTwo.DataBean.ListBean) datas.get(position);

                UiHelp2.openGoodsDetail(listBean.getTrade_type(),listBean.getTrade_sn());

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

    }
}
