/*
 * Row type for a multi-type RecyclerView adapter that claims the first row when that row's data is
 * the marker string HOT_ITEM, and uses item_free_hot_rank_list for it. convert binds the row's
 * views into a Holder through ButterKnife.
 */
package com.solnerio.shike.ui.freeTrial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class FreeTrialHotListItemDelagate implements ItemViewDelegate<Object> {
    /**
     * Marker to place at position 0 of the list data to get this row. It is compared with equals,
     * so any String equal to it matches.
     */
    public static String HOT_ITEM = "HOT_ITEM";

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_free_hot_rank_list;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Both conditions must hold. For example, HOT_ITEM at position 3, or a non-String at
        // position 0, is not claimed by this delegate.
        return (position == 0 && (item instanceof String) && item.equals(HOT_ITEM));
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        new Holder(holder.itemView);
    }

    class Holder {
        ImageView imgHotList;
        TextView tvMoreGreatGoods;
        ImageView imgHotGoods1;
        ImageView imgHotGoods2;
        TextView tvPriceGoods1;
        TextView tvPriceGoods2;

        public Holder(View itemView) {
            // ButterKnife.bind finds FreeTrialHotListItemDelagate$Holder_ViewBinding for this
            // class and fills the six fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
