/*
 * Wires myInviteSearchListActivity to its layout by finding recyclerMyInvite in the given root and
 * assigning it to the activity field, then clears that field again on unbind.
 */
package com.solnerio.shike.ui.mine.myInvite.myInviteSearchList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class myInviteSearchListActivity_ViewBinding implements Unbinder {
  private myInviteSearchListActivity target;

  @UiThread
  public myInviteSearchListActivity_ViewBinding(myInviteSearchListActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public myInviteSearchListActivity_ViewBinding(myInviteSearchListActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails at once if the id is missing or the view is not a
    // RecyclerView.
    target.recyclerMyInvite = Utils.findRequiredViewAsType(source, R.id.recyclerMyInvite, "field 'recyclerMyInvite'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    myInviteSearchListActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyInvite = null;
  }
}
