/*
 * Looks up the activity's tab layout and pager by id, assigns them to its fields, and later clears
 * them. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails when an id is missing or the view has the wrong type.
 */
package com.solnerio.shike.ui.progress.networkFlow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnerio.shike.R;
import com.solnerio.shike.widget.NoScrollViewPager;

public class NetworkFlowTaskProgressActivity_ViewBinding implements Unbinder {
  private NetworkFlowTaskProgressActivity target;

  @UiThread
  public NetworkFlowTaskProgressActivity_ViewBinding(NetworkFlowTaskProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkFlowTaskProgressActivity_ViewBinding(NetworkFlowTaskProgressActivity target,
      View source) {
    this.target = target;

    target.slidingTablayout = Utils.findRequiredViewAsType(source, R.id.slidingTablayout, "field 'slidingTablayout'", SlidingTabLayout.class);
    target.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.noScrollViewPager, "field 'noScrollViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkFlowTaskProgressActivity target = this.target;
    // unbind works once; a second call throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTablayout = null;
    target.noScrollViewPager = null;
  }
}
