/*
 * Binds ShareKoulinFragment to its layout: the constructor looks up ed_taokoulin as a TextView and
 * sends clicks on tv_past and tv_example to the fragment's onViewClicked through debouncing
 * listeners. unbind reverses this by clearing the fragment's field and both listeners, and it can
 * run only once.
 */
package com.solnerio.shike.ui.fragment.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class ShareKoulinFragment_ViewBinding implements Unbinder {
  private ShareKoulinFragment target;

  /**
   * Views are kept here so unbind can remove their click listeners later.
   */
  private View view2131232612;

  private View view2131232701;

  public ShareKoulinFragment_ViewBinding(final ShareKoulinFragment target, View source) {
    this.target = target;

    View view;
    target.edTaokoulin = Utils.findRequiredViewAsType(source, R.id.ed_taokoulin, "field 'edTaokoulin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_past, "method 'onViewClicked'");
    view2131232701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_example, "method 'onViewClicked'");
    view2131232612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareKoulinFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTaokoulin = null;

    view2131232701.setOnClickListener(null);
    view2131232701 = null;
    view2131232612.setOnClickListener(null);
    view2131232612 = null;
  }
}
