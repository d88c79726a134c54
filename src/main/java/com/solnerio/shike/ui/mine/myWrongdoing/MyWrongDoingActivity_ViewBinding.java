/*
 * Finds the activity's RecyclerView by id, stores it on the activity's field, and clears it on
 * unbind. The one-argument constructor searches the window's decor view, so the activity's content
 * view must be set before binding. A second unbind throws IllegalStateException.
 */
package com.solnerio.shike.ui.mine.myWrongdoing;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyWrongDoingActivity_ViewBinding implements Unbinder {
  private MyWrongDoingActivity target;

  @UiThread
  public MyWrongDoingActivity_ViewBinding(MyWrongDoingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWrongDoingActivity_ViewBinding(MyWrongDoingActivity target, View source) {
    this.target = target;

    target.recyclerMyWrongdoing = Utils.findRequiredViewAsType(source, R.id.recyclerMyWrongdoing, "field 'recyclerMyWrongdoing'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyWrongDoingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyWrongdoing = null;
  }
}
