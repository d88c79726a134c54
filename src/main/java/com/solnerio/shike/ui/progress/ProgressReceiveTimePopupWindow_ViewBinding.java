/*
 * Wires a ProgressReceiveTimePopupWindow to its inflated pop-up layout. The constructor fills the
 * target's recyclerView from source and sends taps on the clear and confirm buttons to
 * onViewClicked. unbind detaches those listeners and drops each reference.
 */
package com.solnerio.shike.ui.progress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class ProgressReceiveTimePopupWindow_ViewBinding implements Unbinder {

  private ProgressReceiveTimePopupWindow target;

  private View tvClearView;
  private View tvConfirmView;

  @UiThread
  public ProgressReceiveTimePopupWindow_ViewBinding(final ProgressReceiveTimePopupWindow target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
    tvClearView = view;
    // Both buttons call the same method, which branches on the clicked view's id. Debouncing drops
    // repeated taps made in quick succession, so one confirm tap does not report the selections
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressReceiveTimePopupWindow target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
