/*
 * Fills MakeGoldActivity's recyclerView and refreshLayout with the views that have the matching
 * ids under a root view (the window's decor view by default), and nulls those fields again on
 * unbind.
 */
package com.solnerio.shike.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MakeGoldActivity_ViewBinding implements Unbinder {
  private MakeGoldActivity target;

  public MakeGoldActivity_ViewBinding(MakeGoldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MakeGoldActivity_ViewBinding(MakeGoldActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_make_gold, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MakeGoldActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
