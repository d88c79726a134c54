/*
 * Binds DbTaskProgressActivity's tab layout and no-scroll view pager by id. The one-argument
 * constructor searches the window's decor view, and the two-argument form searches a given root.
 * Lookup fails if a view is missing or has the wrong type. unbind nulls both fields and the
 * target, so a repeated call throws IllegalStateException.
 */
package com.solnerio.shike.ui.progress.dabiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnerio.shike.R;
import com.solnerio.shike.widget.NoScrollViewPager;

public class DbTaskProgressActivity_ViewBinding implements Unbinder {
  private DbTaskProgressActivity target;

  @UiThread
  public DbTaskProgressActivity_ViewBinding(DbTaskProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DbTaskProgressActivity_ViewBinding(DbTaskProgressActivity target, View source) {
    this.target = target;

    target.slidingTablayout = Utils.findRequiredViewAsType(source, R.id.slidingTablayout, "field 'slidingTablayout'", SlidingTabLayout.class);
    target.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.noScrollViewPager, "field 'noScrollViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DbTaskProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTablayout = null;
    target.noScrollViewPager = null;
  }
}
