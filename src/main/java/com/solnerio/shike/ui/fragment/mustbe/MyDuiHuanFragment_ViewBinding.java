/*
 * Binds the fragment's four annotated view fields to the views with matching ids under the given
 * root, and unbind() sets them back to null. unbind() first drops its own target reference, so a
 * second call throws rather than clearing again.
 */
package com.solnerio.shike.ui.fragment.mustbe;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MyListEmptyView;

public class MyDuiHuanFragment_ViewBinding implements Unbinder {
  private MyDuiHuanFragment target;

  @UiThread
  public MyDuiHuanFragment_ViewBinding(MyDuiHuanFragment target, View source) {
    this.target = target;

    // Each lookup fails straight away if the id is missing or the view has another class, and the
    // quoted field name goes into that error message.
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.viewEmpty, "field 'viewEmpty'", MyListEmptyView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'freshLayout'", SwipeRefreshLayout.class);
    target.tabMyExchangeStatues = Utils.findRequiredViewAsType(source, R.id.tabMyExchangeStatues, "field 'tabMyExchangeStatues'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyDuiHuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmpty = null;
    target.recycler = null;
    target.freshLayout = null;
    target.tabMyExchangeStatues = null;
  }
}
