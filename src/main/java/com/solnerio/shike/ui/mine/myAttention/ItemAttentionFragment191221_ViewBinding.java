/*
 * Fills the fragment's recyclerview and refreshLayout fields from its inflated root by id, and
 * unbind clears them. A second unbind throws IllegalStateException.
 */
package com.solnerio.shike.ui.mine.myAttention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ItemAttentionFragment191221_ViewBinding implements Unbinder {
  private ItemAttentionFragment191221 target;

  @UiThread
  public ItemAttentionFragment191221_ViewBinding(ItemAttentionFragment191221 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the source lacks the id or the view has a different type,
    // so the layout must contain both views.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAttentionFragment191221 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields so any later unbind fails the check above.
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
