/*
 * Does for ProgressListAdapter.ViewHolderThree, the guess-you-like tile, what the other binding
 * does for the task row: the constructor resolves five views by id into the holder's fields, and
 * unbind() sets them back to null, once only.
 */
package com.solnerio.shike.ui.progress.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.RectangleImageView;

public class ProgressListAdapter$ViewHolderThree_ViewBinding implements Unbinder {
  private ProgressListAdapter.ViewHolderThree target;

  @UiThread
  public ProgressListAdapter$ViewHolderThree_ViewBinding(ProgressListAdapter.ViewHolderThree target,
      View source) {
    this.target = target;

    // In the layout, imgGoods must be a RectangleImageView to match the holder's field type; a
    // plain ImageView there would make the lookup throw.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.imgGoods, "field 'imgGoods'", RectangleImageView.class);
    target.imgPlat = Utils.findRequiredViewAsType(source, R.id.imgPlat, "field 'imgPlat'", ImageView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvLimit, "field 'tvLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressListAdapter.ViewHolderThree target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoods = null;
    target.imgPlat = null;
    target.shop_name = null;
    target.tvPrice = null;
    target.tvLimit = null;
  }
}
