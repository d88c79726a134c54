/*
 * Binds the tab strip and pager from the layout into the activity's fields. unbind clears them,
 * and calling unbind a second time throws IllegalStateException.
 */
package com.solnerio.shike.ui.progress.askEveryOne;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnerio.shike.R;
import com.solnerio.shike.widget.NoScrollViewPager;

public class AskTaskProgressActivity_ViewBinding implements Unbinder {
  private AskTaskProgressActivity target;

  public AskTaskProgressActivity_ViewBinding(AskTaskProgressActivity target) {
    // Searches the window's decor view, so setContentView must have run first. A missing id, or a
    // view of the wrong type, throws with the quoted field description.
    this(target, target.getWindow().getDecorView());
  }

  public AskTaskProgressActivity_ViewBinding(AskTaskProgressActivity target, View source) {
    this.target = target;

    target.slidingTablayout = Utils.findRequiredViewAsType(source, R.id.slidingTablayout, "field 'slidingTablayout'", SlidingTabLayout.class);
    target.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.noScrollViewPager, "field 'noScrollViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    AskTaskProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.slidingTablayout = null;
    target.noScrollViewPager = null;
  }
}
