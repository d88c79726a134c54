/*
 * Connects TaskLikesActivity to its layout by finding the list, refresh, empty-state and header
 * views by id in the source view, which is the activity's decor view by default. It writes them
 * into the activity's fields. findRequiredViewAsType throws if a view is missing or has the wrong
 * type.
 */
package com.solnerio.shike.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class TaskLikesActivity_ViewBinding implements Unbinder {
  private TaskLikesActivity target;

  public TaskLikesActivity_ViewBinding(TaskLikesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskLikesActivity_ViewBinding(TaskLikesActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.no_pick_up = Utils.findRequiredViewAsType(source, R.id.no_pick_up, "field 'no_pick_up'", LinearLayout.class);
    target.ll_add_header = Utils.findRequiredViewAsType(source, R.id.ll_add_header, "field 'll_add_header'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // twice.
    TaskLikesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refresh = null;
    target.no_pick_up = null;
    target.ll_add_header = null;
  }
}
