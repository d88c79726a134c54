/*
 * Binds the fragment's tab row, refresh layout and list fields to their required views in the
 * given root, failing if one is missing or has the wrong type, and unbind nulls all three fields.
 */
package com.solnerio.shike.ui.freeTrial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySmartRefreshLayout;

public class DiscountFragment_ViewBinding implements Unbinder {
  private DiscountFragment target;

  @UiThread
  public DiscountFragment_ViewBinding(DiscountFragment target, View source) {
    this.target = target;

    target.rvTabLayout = Utils.findRequiredViewAsType(source, R.id.rvTabLayout, "field 'rvTabLayout'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MySmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTabLayout = null;
    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
