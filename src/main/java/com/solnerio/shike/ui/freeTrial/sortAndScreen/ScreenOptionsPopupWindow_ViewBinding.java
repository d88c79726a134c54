/*
 * Connects a ScreenOptionsPopupWindow to its inflated popup view when ButterKnife.bind runs: the
 * constructor stores the list view into the target's recyclerView and routes the clear and confirm
 * buttons to target.onViewClicked, and unbind undoes both.
 */
package com.solnerio.shike.ui.freeTrial.sortAndScreen;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class ScreenOptionsPopupWindow_ViewBinding implements Unbinder {
  private ScreenOptionsPopupWindow target;

  private View view2131232258;

  private View view2131232265;

  @UiThread
  public ScreenOptionsPopupWindow_ViewBinding(final ScreenOptionsPopupWindow target, View source) {
    this.target = target;

    View view;
    // Throws if the view lacks an id listed here, so the popup layout must contain the list,
    // tvClear and tvConfirm.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
    view2131232258 = view;
    // Debouncing drops a repeated click that arrives before the previous one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    view2131232265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenOptionsPopupWindow target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131232258.setOnClickListener(null);
    view2131232258 = null;
    view2131232265.setOnClickListener(null);
    view2131232265 = null;
  }
}
