/*
 * Assigns MyMessageListActivity's RecyclerView from its layout and clears it again on unbind.
 */
package com.solnerio.shike.ui.mine.myMessage.myMessageList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyMessageListActivity_ViewBinding implements Unbinder {
  private MyMessageListActivity target;

  @UiThread
  public MyMessageListActivity_ViewBinding(MyMessageListActivity target) {
    // Searches from the window's decor view, so the binding can reach the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageListActivity_ViewBinding(MyMessageListActivity target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not a RecyclerView.
    target.recyclerMyMessageList = Utils.findRequiredViewAsType(source, R.id.recyclerMyMessageList, "field 'recyclerMyMessageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyMessageList = null;
  }
}
