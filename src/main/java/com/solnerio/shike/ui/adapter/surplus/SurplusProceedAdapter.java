/*
 * Shows each non-null ProceedModel as a proceed_item row with the goods image, name and price.
 * Taps on the row's try button go to a listener set from outside, passing that item's pick data
 * and order number. One delegate binds every row, and the listener is kept in a field that the
 * click handler reads when the tap happens.
 */
package com.solnerio.shike.ui.adapter.surplus;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnerio.shike.R;
import com.solnerio.shike.contracts.surplus.SurplusContracts;
import com.solnerio.shike.model.trade.SurplusBean;
import com.solnerio.shike.utils.NoDoubleClickListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SurplusProceedAdapter extends MultiItemTypeAdapter<SurplusContracts.ProceedModel> {
    /**
     * The listener is read at tap time, not at bind time, so it can be set after rows are bound.
     * It has to be set before the first try-button tap.
     */
    private FreeRushClickListener rushListener;

    public SurplusProceedAdapter(Context context, List<SurplusContracts.ProceedModel> beanList) {
        super(context, beanList);
        addItemViewDelegate(new ItemViewDelegate<SurplusContracts.ProceedModel>() {
            private ImageView ivGood;
            // These fields are reassigned on each convert and only hold the views of the row bound
            // last.
            private TextView tvName, tvPrice,
                    tvTry;

            @Override
            public int getItemViewLayoutId() {
                return R.layout.proceed_item;
            }

            @Override
            public boolean isForViewType(SurplusContracts.ProceedModel item, int position) {
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, SurplusContracts.ProceedModel item, int position) {
                SurplusBean.DataBean.PickAddBean pickAddBean = item.getPickAddBean();
                ivGood = (ImageView) holder.getView(R.id.iv_good);
                tvName = (TextView) holder.getView(R.id.tv_name);
                tvPrice = (TextView) holder.getView(R.id.tv_price);
                tvTry = (TextView) holder.getView(R.id.tv_try);

                // DiskCacheStrategy.SOURCE has Glide keep the original downloaded image data on
                // disk.
                Glide.with(context).load(pickAddBean.getGoods_img()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivGood);
                Log.i("SurplusProceedAdapter", "Tyranny.convert: " + pickAddBean.getGoods_img());
                tvName.setText(pickAddBean.getGoods_name());
                tvPrice.setText(pickAddBean.getPrice());

                // The listener is replaced on every bind, so a recycled row reports its current
                // item's data.
                tvTry.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        rushListener.onRushClick(pickAddBean.getPick_data(), pickAddBean.getOrder_sn());
                    }
                });
            }
        });
    }

    /**
     * Replaces any earlier listener, and the new one takes effect for every row on its next tap.
     */
    public void setRushListener(FreeRushClickListener listener) {
        this.rushListener = listener;
    }

    /**
     * Receives the pick data and order number of the row whose try button was tapped.
     */
    public interface FreeRushClickListener {
        void onRushClick(String pickData, String orderSn);
    }
}
