/*
 * Binds the five views of a recommended-goods row into the view holder's fields using
 * ButterKnife's required lookups, which fail when a view id is missing or has another type. unbind
 * nulls each field and its own target reference, so it can run only once; a second call throws
 * IllegalStateException.
 */
package com.solnerio.shike.ui.homePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class HomeAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HomeViewHolder target;

  public HomeAdapter$HomeViewHolder_ViewBinding(HomeAdapter.HomeViewHolder target, View source) {
    this.target = target;

    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.imgGoods, "field 'imgGoods'", ImageView.class);
    target.imgPlat = Utils.findRequiredViewAsType(source, R.id.imgPlat, "field 'imgPlat'", ImageView.class);
    // The layout id is shop_name but the field is shopName, and the adapter puts the goods name in
    // it.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.imgPlat = null;
    target.shopName = null;
    target.tvPrice = null;
    target.tvLimit = null;
  }
}
