/*
 * Shows a list of TradeBean in a RecyclerView through CommonAdapter, which inflates layoutId for
 * each row and calls convert to fill it.
 */
package com.solnerio.shike.ui.freeTrial;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerio.shike.model.TradeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FreeTrialHeader2Adapter extends CommonAdapter<TradeBean> {

    public FreeTrialHeader2Adapter(Context context, int layoutId, List<TradeBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, TradeBean tradeBean, int position) {
    }

    /**
     * View fields for one row, filled by FreeTrialHeader2Adapter$Holder_ViewBinding.
     */
    class Holder {
        ImageView imgGoods;
        TextView tvGoodsName;
        TextView tvDiscount;
        TextView tvPrice;
    }
}
