/*
 * Butter Knife binding for the first header holder. The constructor looks up three TextViews by id
 * inside the given header view and stores them on the holder, and unbind clears them again. Both
 * run on the UI thread, and each binding instance can be unbound only once.
 */
package com.solnerio.shike.ui.mine.myInvite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyInviteActivity$Header1Holder_ViewBinding implements Unbinder {
  private MyInviteActivity.Header1Holder target;

  @UiThread
  public MyInviteActivity$Header1Holder_ViewBinding(MyInviteActivity.Header1Holder target, View source) {
    this.target = target;

    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalTitle, "field 'tvTotalTitle'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteActivity.Header1Holder target = this.target;
    // A second unbind finds the target already dropped and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalTitle = null;
    target.tvTotalAmount = null;
    target.tvUnit = null;
  }
}
