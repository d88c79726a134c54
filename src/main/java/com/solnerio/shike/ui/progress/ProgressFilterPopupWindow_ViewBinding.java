/*
 * Connects a ProgressFilterPopupWindow to its inflated layout. The constructor looks up the
 * required list and the clear and confirm buttons in source, puts the list into the target's
 * recyclerView field and sends both button taps to the target's onViewClicked. unbind reverses all
 * of it.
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

public class ProgressFilterPopupWindow_ViewBinding implements Unbinder {

  private ProgressFilterPopupWindow target;

  private View tvClearView;
  private View tvConfirmView;

  @UiThread
  public ProgressFilterPopupWindow_ViewBinding(final ProgressFilterPopupWindow target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
    tvClearView = view;
    // Both buttons share onViewClicked, which has to tell them apart by view id. The debouncing
    // listener drops repeat taps made in quick succession.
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
    ProgressFilterPopupWindow target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
