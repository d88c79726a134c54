/*
 * Binds the four views of a new-user goods row into the view holder's fields by id, using
 * ButterKnife's required lookup, which fails if a view is missing or has another type. unbind
 * nulls those fields and the stored target, and a second unbind throws IllegalStateException
 * because the target is already null.
 */
package com.solnerio.shike.ui.homePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class ForNewUsersAdapter$ForNewUsersViewHolder_ViewBinding implements Unbinder {
  private ForNewUsersAdapter.ForNewUsersViewHolder target;

  public ForNewUsersAdapter$ForNewUsersViewHolder_ViewBinding(
      ForNewUsersAdapter.ForNewUsersViewHolder target, View source) {
    this.target = target;

    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.imgGoods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    ForNewUsersAdapter.ForNewUsersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the binding single-use.
    this.target = null;

    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvLimit = null;
  }
}
