/*
 * Binds SubSearchSelectListActivity's result list and index bar, looked up in a source view.
 * unbind nulls both fields and can run only once. There are no listeners to detach.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBankCard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.IndexBar;

public class SubSearchSelectListActivity_ViewBinding implements Unbinder {
  private SubSearchSelectListActivity target;

  public SubSearchSelectListActivity_ViewBinding(SubSearchSelectListActivity target) {
    // The single-argument form uses the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SubSearchSelectListActivity_ViewBinding(SubSearchSelectListActivity target, View source) {
    this.target = target;

    target.recyclerSearchItem = Utils.findRequiredViewAsType(source, R.id.recycler_search_item, "field 'recyclerSearchItem'", RecyclerView.class);
    target.ibIndex = Utils.findRequiredViewAsType(source, R.id.ib_index, "field 'ibIndex'", IndexBar.class);
  }

  @Override
  public void unbind() {
    SubSearchSelectListActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSearchItem = null;
    target.ibIndex = null;
  }
}
