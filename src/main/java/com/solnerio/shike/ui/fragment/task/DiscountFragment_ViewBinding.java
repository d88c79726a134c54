/*
 * Binds DiscountFragment's three views and routes clicks on btn_has and ll_linqu to onViewClicked
 * through debounced listeners. The clicked views are kept so unbind can detach their listeners.
 * unbind clears the target fields and may run only once.
 */
package com.solnerio.shike.ui.fragment.task;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class DiscountFragment_ViewBinding implements Unbinder {
  private DiscountFragment target;

  private View view2131230843;

  private View view2131231613;

  public DiscountFragment_ViewBinding(final DiscountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source view, so the layout must
    // contain every bound id.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_has, "field 'btn_has' and method 'onViewClicked'");
    target.btn_has = Utils.castView(view, R.id.btn_has, "field 'btn_has'", Button.class);
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_linqu, "method 'onViewClicked'");
    view2131231613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiscountFragment target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.title = null;
    target.btn_has = null;

    // Listeners are removed so the views stop calling back into the fragment.
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131231613.setOnClickListener(null);
    view2131231613 = null;
  }
}
