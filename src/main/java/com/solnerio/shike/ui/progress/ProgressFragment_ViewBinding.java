/*
 * Attaches the tab strip and the pager from a ProgressFragment's layout to its fields in the
 * constructor, and clears them in unbind, which throws if called a second time.
 */
package com.solnerio.shike.ui.progress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnerio.shike.R;

public class ProgressFragment_ViewBinding implements Unbinder {

  private ProgressFragment target;

  @UiThread
  public ProgressFragment_ViewBinding(ProgressFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks that id or the view has another type, instead
    // of leaving the field null.
    target.slidingTablayout = Utils.findRequiredViewAsType(source, R.id.slidingTablayout, "field 'slidingTablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTablayout = null;
    target.viewPager = null;
  }
}
