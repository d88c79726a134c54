/*
 * Looks up the refresh and recyclerview views by id in the given root and assigns them to the
 * fragment's package-private fields, failing if either is missing or of the wrong type; unbind
 * nulls them again.
 */
package com.solnerio.shike.ui.progress.ytx;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySmartRefreshLayout;

public class YtxTaskProgressPagerFragment_ViewBinding implements Unbinder {
  private YtxTaskProgressPagerFragment target;

  @UiThread
  public YtxTaskProgressPagerFragment_ViewBinding(YtxTaskProgressPagerFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MySmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YtxTaskProgressPagerFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
