/*
 * Fills the six view fields of FreeTrialHotListItemDelagate.Holder from the row view, namely one
 * image, one text view and two pairs of image and price text. unbind sets all six back to null and
 * throws if it is called after the binding has already been cleared.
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

public class FreeTrialHotListItemDelagate$Holder_ViewBinding implements Unbinder {
  private FreeTrialHotListItemDelagate.Holder target;

  @UiThread
  public FreeTrialHotListItemDelagate$Holder_ViewBinding(FreeTrialHotListItemDelagate.Holder target,
      View source) {
    this.target = target;

    // Each view is required and checked for type, so a row layout without one of these ids, or
    // with another view type for it, fails at bind time.
    target.imgHotList = Utils.findRequiredViewAsType(source, R.id.imgHotList, "field 'imgHotList'", ImageView.class);
    target.tvMoreGreatGoods = Utils.findRequiredViewAsType(source, R.id.tvMoreGreatGoods, "field 'tvMoreGreatGoods'", TextView.class);
    target.imgHotGoods1 = Utils.findRequiredViewAsType(source, R.id.imgHotGoods1, "field 'imgHotGoods1'", ImageView.class);
    target.imgHotGoods2 = Utils.findRequiredViewAsType(source, R.id.imgHotGoods2, "field 'imgHotGoods2'", ImageView.class);
    target.tvPriceGoods1 = Utils.findRequiredViewAsType(source, R.id.tvPriceGoods1, "field 'tvPriceGoods1'", TextView.class);
    target.tvPriceGoods2 = Utils.findRequiredViewAsType(source, R.id.tvPriceGoods2, "field 'tvPriceGoods2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTrialHotListItemDelagate.Holder target = this.target;
    // The first unbind sets target to null, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the row's views so the holder stops referencing them.
    target.imgHotList = null;
    target.tvMoreGreatGoods = null;
    target.imgHotGoods1 = null;
    target.imgHotGoods2 = null;
    target.tvPriceGoods1 = null;
    target.tvPriceGoods2 = null;
  }
}
