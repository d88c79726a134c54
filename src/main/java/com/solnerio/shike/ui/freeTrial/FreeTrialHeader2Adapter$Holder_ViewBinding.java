/*
 * Fills the four view fields of FreeTrialHeader2Adapter.Holder from an item view by id, and sets
 * them back to null on unbind, which throws if the binding was already cleared.
 */
package com.solnerio.shike.ui.freeTrial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class FreeTrialHeader2Adapter$Holder_ViewBinding implements Unbinder {
  private FreeTrialHeader2Adapter.Holder target;

  @UiThread
  public FreeTrialHeader2Adapter$Holder_ViewBinding(FreeTrialHeader2Adapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup is required and checked for type, so a layout that lacks one of these ids, or
    // uses another view type for it, fails here.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.imgGoods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTrialHeader2Adapter.Holder target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the item's views so the holder no longer references them.
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.tvDiscount = null;
    target.tvPrice = null;
  }
}
