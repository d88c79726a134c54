/*
 * Binds refreshLayout and recyclerview from the source view by id; findRequiredViewAsType throws
 * if either view is missing or of another type. unbind nulls both fields and drops the target, so
 * a second call throws IllegalStateException.
 */
package com.solnerio.shike.ui.progress.itemfragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySmartRefreshLayout;

public class WaitApplyFragment_ViewBinding implements Unbinder {
  private WaitApplyFragment target;

  public WaitApplyFragment_ViewBinding(WaitApplyFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MySmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaitApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind fails at the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
