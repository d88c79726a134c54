/*
 * Connects PDDThreeFindGoodsLinkFragment to its layout. The constructor finds the title,
 * description, recycler, copy-row container and tutorial panel in the root view, assigns them to
 * the fragment and routes clicks on the description to onViewClicked. unbind nulls those fields
 * and detaches that click listener, and it can be called only once.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDThreeFindGoodsLinkFragment_ViewBinding implements Unbinder {
  private PDDThreeFindGoodsLinkFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's own tvDes field has
   * been cleared.
   */
  private View tvDesView;

  @UiThread
  public PDDThreeFindGoodsLinkFragment_ViewBinding(final PDDThreeFindGoodsLinkFragment target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The view is found once and serves both the field and the click handler, which is why the
    // message names both.
    view = Utils.findRequiredView(source, R.id.tv_des, "field 'tvDes' and method 'onViewClicked'");
    target.tvDes = Utils.castView(view, R.id.tv_des, "field 'tvDes'", TextView.class);
    tvDesView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerAddGoodsPic = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerAddGoodsPic'", RecyclerView.class);
    target.ll_tkl_list = Utils.findRequiredViewAsType(source, R.id.ll_tkl_list, "field 'll_tkl_list'", LinearLayout.class);
    target.llTeach = Utils.findRequiredViewAsType(source, R.id.ll_teach, "field 'llTeach'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDDThreeFindGoodsLinkFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.recyclerAddGoodsPic = null;
    target.ll_tkl_list = null;
    target.llTeach = null;

    // Detaching the listener stops clicks from reaching the fragment once it is unbound.
    tvDesView.setOnClickListener(null);
    tvDesView = null;
  }
}
