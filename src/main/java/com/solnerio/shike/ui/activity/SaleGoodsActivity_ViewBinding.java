/*
 * Binds the sale-goods screen's tab layout and view pager into the activity's fields and sends
 * clicks on the classify image to target.onViewClicked(); unbind() reverses all of it.
 */
package com.solnerio.shike.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class SaleGoodsActivity_ViewBinding implements Unbinder {
  private SaleGoodsActivity target;

  private View view2131231235;

  @UiThread
  public SaleGoodsActivity_ViewBinding(SaleGoodsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleGoodsActivity_ViewBinding(final SaleGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, so a layout mismatch fails at bind
    // time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.free_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.free_view_pager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.im_classify, "method 'onViewClicked'");
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SaleGoodsActivity target = this.target;
    // A second unbind() throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;

    // Removing the listener drops its inner-class reference to the target activity.
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
  }
}
