/*
 * Binds DbProgressPagerFragment's refresh layout and RecyclerView by id from the given root view,
 * failing if either is missing or of the wrong type. unbind clears both fields and the stored
 * target.
 */
package com.solnerio.shike.ui.progress.dabiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySmartRefreshLayout;

public class DbProgressPagerFragment_ViewBinding implements Unbinder {
  private DbProgressPagerFragment target;

  @UiThread
  public DbProgressPagerFragment_ViewBinding(DbProgressPagerFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MySmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DbProgressPagerFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
