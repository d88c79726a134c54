/*
 * Item delegate for goods rows: it takes FreeBean list items, inflates the recommend-item layout,
 * and builds a GoodsItemHolder on each bind to look up the row's views.
 */
package com.solnerio.shike.ui.homePage.HomeRecomendadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.model.FreeBean;
import com.solnerio.shike.widget.HorizontalFlowLayout;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class HomeGoodsItemDelegate implements ItemViewDelegate<Object> {

    @Override
    public boolean isForViewType(Object item, int position) {
        // Together with HomeActivityAreaItemDelegate, each item is taken by exactly one delegate,
        // except String items, which neither of them takes.
        if (item instanceof FreeBean.DataBean.ListBean) {
            return true;
        } else
            return false;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        // The holder is not kept; its constructor does all the work at bind time.
        new GoodsItemHolder(holder.itemView, (FreeBean.DataBean.ListBean) o);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_home_recommend_item;
    }


    class GoodsItemHolder {
        ImageView imgGoods;
        TextView tv100Percent;
        ImageView imgHighPrice;
        ImageView imgNew;
        ImageView imgHot;
        TextView tvGold;
        TextView tvReturnMoney;
        ImageView imgPlat;
        TextView tvGoodsName;
        TextView tvShare;
        TextView tvHuabei;
        TextView tvCredit;
        HorizontalFlowLayout FlowTags;
        TextView tvPrice;
        TextView tvApplyNum;

        public GoodsItemHolder(View itemView, FreeBean.DataBean.ListBean itemData) {
            // Must run first: it fills the view fields used below and throws if the row lacks any
            // of them.
            ButterKnife.bind(this, itemView);
            // Math.random returns a value in [0, 1), so the three labels are made visible about
            // half the time.
            if (Math.random() > 0.5) {
                tvHuabei.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.VISIBLE);
                tvCredit.setVisibility(View.VISIBLE);
            }
        }
    }
}
