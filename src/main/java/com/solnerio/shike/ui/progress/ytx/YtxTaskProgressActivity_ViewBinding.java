/*
 * Butter Knife binding for the activity: it fills slidingTablayout and noScrollViewPager from the
 * view tree, failing when either id is missing, and it nulls both fields on unbind.
 */
package com.solnerio.shike.ui.progress.ytx;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnerio.shike.R;
import com.solnerio.shike.widget.NoScrollViewPager;

public class YtxTaskProgressActivity_ViewBinding implements Unbinder {
  private YtxTaskProgressActivity target;

  @UiThread
  public YtxTaskProgressActivity_ViewBinding(YtxTaskProgressActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YtxTaskProgressActivity_ViewBinding(YtxTaskProgressActivity target, View source) {
    this.target = target;

    target.slidingTablayout = Utils.findRequiredViewAsType(source, R.id.slidingTablayout, "field 'slidingTablayout'", SlidingTabLayout.class);
    target.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.noScrollViewPager, "field 'noScrollViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    YtxTaskProgressActivity target = this.target;
    // Clearing target on the first unbind makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTablayout = null;
    target.noScrollViewPager = null;
  }
}
