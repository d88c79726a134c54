/*
 * Looks up the fragment's refresh layout and recycler view by id in the given view, assigns them
 * to its fields, and clears them on unbind.
 */
package com.solnerio.shike.ui.progress.networkFlow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySmartRefreshLayout;

public class NetworkFlowTaskProgressPagerFragment_ViewBinding implements Unbinder {
  private NetworkFlowTaskProgressPagerFragment target;

  @UiThread
  public NetworkFlowTaskProgressPagerFragment_ViewBinding(
      NetworkFlowTaskProgressPagerFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MySmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkFlowTaskProgressPagerFragment target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
