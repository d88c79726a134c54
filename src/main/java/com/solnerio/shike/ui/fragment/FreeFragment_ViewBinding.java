/*
 * Connects FreeFragment's tab bar, pager and popup anchor to its layout, and sends clicks on the
 * category icon to onViewClicked. The constructor looks up each view by id and throws if one is
 * missing or of the wrong type. unbind nulls those fields, removes the icon's listener and fails
 * if it is called twice.
 */
package com.solnerio.shike.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class FreeFragment_ViewBinding implements Unbinder {
  private FreeFragment target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View imClassifyView;

  public FreeFragment_ViewBinding(final FreeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.free_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.free_view_pager, "field 'viewpager'", ViewPager.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_classify, "method 'onViewClicked'");
    imClassifyView = view;
    // Repeat taps that arrive before the previous one is handled are ignored, so the category
    // popup opens once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.ll_layout = null;

    imClassifyView.setOnClickListener(null);
    imClassifyView = null;
  }
}
