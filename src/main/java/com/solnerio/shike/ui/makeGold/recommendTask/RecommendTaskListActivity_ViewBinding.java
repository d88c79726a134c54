/*
 * Fills the activity's three view fields by id from a source view in the constructor and sets them
 * back to null in unbind. Each lookup is required, so a layout lacking one of the ids fails while
 * binding.
 */
package com.solnerio.shike.ui.makeGold.recommendTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class RecommendTaskListActivity_ViewBinding implements Unbinder {
  private RecommendTaskListActivity target;

  @UiThread
  public RecommendTaskListActivity_ViewBinding(RecommendTaskListActivity target) {
    // With no source given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendTaskListActivity_ViewBinding(RecommendTaskListActivity target, View source) {
    this.target = target;

    target.recyclerRecommendTask = Utils.findRequiredViewAsType(source, R.id.recyclerRecommendTask, "field 'recyclerRecommendTask'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTaskListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRecommendTask = null;
    target.viewEmpty = null;
    target.refresh = null;
  }
}
