/*
 * Binds the two annotated views of GoodsAskEveryFragment and releases them. The constructor finds
 * refreshLayout and recycle in the given view, and unbind() sets them back to null. A second
 * unbind() call throws IllegalStateException, because the first call clears target.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class GoodsAskEveryFragment_ViewBinding implements Unbinder {
  private GoodsAskEveryFragment target;

  public GoodsAskEveryFragment_ViewBinding(GoodsAskEveryFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fefush, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsAskEveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycle = null;
  }
}
