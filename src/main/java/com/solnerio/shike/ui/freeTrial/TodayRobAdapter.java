/*
 * Fills each row of a hot-goods list from its bean, showing image, name, discount and price, and
 * opens the goods detail when the row is tapped.
 */
package com.solnerio.shike.ui.freeTrial;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.HotSearchListBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.widget.RoundCornerImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TodayRobAdapter extends CommonAdapter<HotSearchListBean.DataBean.HotListBean> {

    public TodayRobAdapter(Context context, int layoutId, List<HotSearchListBean.DataBean.HotListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HotSearchListBean.DataBean.HotListBean hotListBean, int position) {
        RoundCornerImageView imgGoods = (RoundCornerImageView) holder.getView(R.id.imgGoods);
        // Loads the goods image as a bitmap, showing default_good while loading and when loading
        // fails.
        Glide.with(mContext)
                .load(hotListBean.getGoods_img())
                .asBitmap()
                .placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                .error(mContext.getResources().getDrawable(R.drawable.default_good))
                .into(imgGoods);
        TextView tvGoodsName = (TextView) holder.getView(R.id.tvGoodsName);
        tvGoodsName.setText(hotListBean.getGoods_name());
        TextView tvDiscount = (TextView) holder.getView(R.id.tvDiscount);
        // The rebate is shown followed by "折", and the price below is prefixed with a yen sign,
        // both by plain string concatenation.
        tvDiscount.setText(hotListBean.getRebate()+"折");
        TextView tvPrice = (TextView) holder.getView(R.id.tvPrice);
        tvPrice.setText("¥"+hotListBean.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping opens the detail screen by the item's trade number, passing an empty
                // string as the first argument.
                UiHelp2.openGoodsDetail("",hotListBean.getTrade_sn());
            }
        });
    }

}
