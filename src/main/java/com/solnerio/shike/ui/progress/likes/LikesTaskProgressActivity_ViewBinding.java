/*
 * Looks up the activity's tab layout and pager by id in a root view and assigns them to its bound
 * fields; unbind sets those fields back to null.
 */
package com.solnerio.shike.ui.progress.likes;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnerio.shike.R;
import com.solnerio.shike.widget.NoScrollViewPager;

public class LikesTaskProgressActivity_ViewBinding implements Unbinder {
  private LikesTaskProgressActivity target;

  @UiThread
  public LikesTaskProgressActivity_ViewBinding(LikesTaskProgressActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikesTaskProgressActivity_ViewBinding(LikesTaskProgressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field description is used in that error.
    target.slidingTablayout = Utils.findRequiredViewAsType(source, R.id.slidingTablayout, "field 'slidingTablayout'", SlidingTabLayout.class);
    target.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.noScrollViewPager, "field 'noScrollViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    LikesTaskProgressActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTablayout = null;
    target.noScrollViewPager = null;
  }
}
