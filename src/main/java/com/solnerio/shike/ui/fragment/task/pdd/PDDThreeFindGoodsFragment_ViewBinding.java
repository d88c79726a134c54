/*
 * Connects PDDThreeFindGoodsFragment to its layout. The constructor looks up the title,
 * description and recycler views in the given root and writes them into the fragment's fields, and
 * unbind clears those fields again. Unbinding works once; a second call throws.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDThreeFindGoodsFragment_ViewBinding implements Unbinder {
  private PDDThreeFindGoodsFragment target;

  @UiThread
  public PDDThreeFindGoodsFragment_ViewBinding(PDDThreeFindGoodsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.recyclerAddGoodsPic = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerAddGoodsPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDDThreeFindGoodsFragment target = this.target;
    // A null target marks bindings that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.recyclerAddGoodsPic = null;
  }
}
