/*
 * Fills the activity's tablayout and viewPager fields by id and clears them again in unbind. A
 * second unbind throws IllegalStateException because the target reference is nulled on the first
 * call.
 */
package com.solnerio.shike.ui.mine.myAttention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.NoScrollViewPager;

public class AttentionActivity191221_ViewBinding implements Unbinder {
  private AttentionActivity191221 target;

  @UiThread
  public AttentionActivity191221_ViewBinding(AttentionActivity191221 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionActivity191221_ViewBinding(AttentionActivity191221 target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionActivity191221 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails the null check above.
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
  }
}
