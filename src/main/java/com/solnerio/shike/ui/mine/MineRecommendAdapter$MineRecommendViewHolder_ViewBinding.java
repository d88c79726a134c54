/*
 * Binds the five views of one recommendation row into a
 * MineRecommendAdapter.MineRecommendViewHolder and clears them again in unbind(). Each lookup
 * throws if its id is missing from source or the view has another class, with the quoted text
 * naming the field in that error.
 */
package com.solnerio.shike.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MineRecommendAdapter$MineRecommendViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null here makes a repeated unbind() throw.
   */
  private MineRecommendAdapter.MineRecommendViewHolder target;

  public MineRecommendAdapter$MineRecommendViewHolder_ViewBinding(
      MineRecommendAdapter.MineRecommendViewHolder target, View source) {
    this.target = target;

    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.imgGoods, "field 'imgGoods'", ImageView.class);
    target.imgPlat = Utils.findRequiredViewAsType(source, R.id.imgPlat, "field 'imgPlat'", ImageView.class);
    // Field name differs from the id it is looked up by; the error text uses the field name.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    MineRecommendAdapter.MineRecommendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.imgPlat = null;
    target.shopName = null;
    target.tvPrice = null;
    target.tvLimit = null;
  }
}
