/*
 * Puts the six goods views of PDDGoodsInfoFragment into its fields from a layout root, and clears
 * them again in unbind. The constructor must run before the fields are read, and unbind may run
 * only once.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDGoodsInfoFragment_ViewBinding implements Unbinder {
  private PDDGoodsInfoFragment target;

  public PDDGoodsInfoFragment_ViewBinding(PDDGoodsInfoFragment target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife throws when the id is missing from source or the view
    // is not of the given class. The quoted field name is used in that error message.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PDDGoodsInfoFragment target = this.target;
    // A second unbind finds target already null and throws, so it does not quietly pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvShopName = null;
    target.tvGoodsNum = null;
    target.tvGoodsSpec = null;
    target.tvGoodsPrice = null;
  }
}
