/*
 * Wires the sort popup's list view into its OrderPopupWindow and clears it again; the constructor
 * must run before the field is read, and unbind() may run only once.
 */
package com.solnerio.shike.ui.freeTrial.sortAndScreen;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

/**
 * Binder for ButterKnife: finds the sort popup's option list.
 */
public class OrderPopupWindow_ViewBinding implements Unbinder {
  private OrderPopupWindow target;

  @UiThread
  public OrderPopupWindow_ViewBinding(OrderPopupWindow target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderPopupWindow target = this.target;
    // A second unbind() call ends here, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
