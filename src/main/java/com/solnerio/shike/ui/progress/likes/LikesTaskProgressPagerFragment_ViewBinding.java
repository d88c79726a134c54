/*
 * Butter Knife binding for the fragment: the constructor looks up the refresh layout and the
 * RecyclerView in the given root view and assigns them to the fragment's fields. unbind clears
 * those fields so the fragment stops holding the views.
 */
package com.solnerio.shike.ui.progress.likes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySmartRefreshLayout;

public class LikesTaskProgressPagerFragment_ViewBinding implements Unbinder {
  private LikesTaskProgressPagerFragment target;

  @UiThread
  public LikesTaskProgressPagerFragment_ViewBinding(LikesTaskProgressPagerFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MySmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikesTaskProgressPagerFragment target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
