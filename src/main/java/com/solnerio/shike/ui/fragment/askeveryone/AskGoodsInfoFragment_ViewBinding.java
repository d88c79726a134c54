/*
 * Binds the product image view and three text views into AskGoodsInfoFragment by id, and clears
 * those fields again on unbind.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AskGoodsInfoFragment_ViewBinding implements Unbinder {
  private AskGoodsInfoFragment target;

  public AskGoodsInfoFragment_ViewBinding(AskGoodsInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all four.
    target.imGoodsImg = Utils.findRequiredViewAsType(source, R.id.im_goods_img, "field 'imGoodsImg'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    AskGoodsInfoFragment target = this.target;
    // target is nulled right after, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imGoodsImg = null;
    target.tvGoodName = null;
    target.tvStoreName = null;
    target.tvGoodPrice = null;
  }
}
