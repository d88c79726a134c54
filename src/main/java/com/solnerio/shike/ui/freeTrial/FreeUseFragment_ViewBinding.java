/*
 * Finds the fragment's three views by id in the source view and assigns them to its fields,
 * failing if any is missing or of another type; unbind clears those fields again.
 */
package com.solnerio.shike.ui.freeTrial;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySmartRefreshLayout;

public class FreeUseFragment_ViewBinding implements Unbinder {
  private FreeUseFragment target;

  public FreeUseFragment_ViewBinding(FreeUseFragment target, View source) {
    this.target = target;

    target.rvTabLayout = Utils.findRequiredViewAsType(source, R.id.rvTabLayout, "field 'rvTabLayout'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MySmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeUseFragment target = this.target;
    // Unbinding works once; a second call throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTabLayout = null;
    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
