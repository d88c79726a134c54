/*
 * Fills the tvTitle and tvState fields of a MyAccountActivity.ViewHolder from the row view it is
 * given, and clears them on unbind. ButterKnife.bind in the ViewHolder constructor reaches this
 * class, so each settings row gets its own pair of labels.
 */
package com.solnerio.shike.ui.mine.mySolnerio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyAccountActivity$ViewHolder_ViewBinding implements Unbinder {
  private MyAccountActivity.ViewHolder target;

  @UiThread
  public MyAccountActivity$ViewHolder_ViewBinding(MyAccountActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required, so a row layout without tvTitle or tvState fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity.ViewHolder target = this.target;
    // Guards against a double unbind, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
  }
}
