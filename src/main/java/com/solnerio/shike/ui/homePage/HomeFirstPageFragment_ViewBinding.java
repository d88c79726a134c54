/*
 * Binds the fragment's pull-to-refresh list to recyclerHome by id with a required, type-checked
 * lookup. unbind nulls it and the stored target, and throws IllegalStateException if called a
 * second time.
 */
package com.solnerio.shike.ui.homePage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.solnerio.shike.R;

public class HomeFirstPageFragment_ViewBinding implements Unbinder {
  private HomeFirstPageFragment target;

  public HomeFirstPageFragment_ViewBinding(HomeFirstPageFragment target, View source) {
    this.target = target;

    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recyclerHome, "field 'recyclerHome'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFirstPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHome = null;
  }
}
