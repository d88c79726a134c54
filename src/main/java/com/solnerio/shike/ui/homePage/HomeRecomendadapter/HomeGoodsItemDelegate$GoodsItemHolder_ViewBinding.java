/*
 * Fills each view field of HomeGoodsItemDelegate.GoodsItemHolder from one inflated goods row and
 * sets them back to null in unbind. ButterKnife.bind in the holder's constructor creates this
 * binding, so the fields can be used as soon as that call returns. Each of the fifteen lookups
 * searches source by id and checks the type, so the row layout must contain every one of these ids
 * with a matching view class, or the constructor throws.
 */
package com.solnerio.shike.ui.homePage.HomeRecomendadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.HorizontalFlowLayout;

public class HomeGoodsItemDelegate$GoodsItemHolder_ViewBinding implements Unbinder {
    private HomeGoodsItemDelegate.GoodsItemHolder target;

    public HomeGoodsItemDelegate$GoodsItemHolder_ViewBinding(HomeGoodsItemDelegate.GoodsItemHolder target, View source) {
        this.target = target;

        // Lookups stop at the first missing or mistyped view, leaving the fields after it unset.
        target.imgGoods = Utils.findRequiredViewAsType(source, R.id.imgGoods, "field 'imgGoods'", ImageView.class);
        target.tv100Percent = Utils.findRequiredViewAsType(source, R.id.tv100Percent, "field 'tv100Percent'", TextView.class);
        target.imgHighPrice = Utils.findRequiredViewAsType(source, R.id.imgHighPrice, "field 'imgHighPrice'", ImageView.class);
        target.imgNew = Utils.findRequiredViewAsType(source, R.id.imgNew, "field 'imgNew'", ImageView.class);
        target.imgHot = Utils.findRequiredViewAsType(source, R.id.imgHot, "field 'imgHot'", ImageView.class);
        target.tvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'tvGold'", TextView.class);
        target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tvReturnMoney, "field 'tvReturnMoney'", TextView.class);
        target.imgPlat = Utils.findRequiredViewAsType(source, R.id.imgPlat, "field 'imgPlat'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
        target.tvHuabei = Utils.findRequiredViewAsType(source, R.id.tvHuabei, "field 'tvHuabei'", TextView.class);
        target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tvCredit, "field 'tvCredit'", TextView.class);
        // FlowTags must be a HorizontalFlowLayout, not just any ViewGroup.
        target.FlowTags = Utils.findRequiredViewAsType(source, R.id.FlowTags, "field 'FlowTags'", HorizontalFlowLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tvApplyNum, "field 'tvApplyNum'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeGoodsItemDelegate.GoodsItemHolder target = this.target;
        // target is cleared before the fields, so a second unbind throws here and never touches
        // the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order as they were bound.
        target.imgGoods = null;
        target.tv100Percent = null;
        target.imgHighPrice = null;
        target.imgNew = null;
        target.imgHot = null;
        target.tvGold = null;
        target.tvReturnMoney = null;
        target.imgPlat = null;
        target.tvGoodsName = null;
        target.tvShare = null;
        target.tvHuabei = null;
        target.tvCredit = null;
        target.FlowTags = null;
        target.tvPrice = null;
        target.tvApplyNum = null;
    }
}
