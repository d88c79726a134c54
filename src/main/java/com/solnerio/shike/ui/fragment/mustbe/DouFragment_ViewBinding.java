/*
 * Fills a DouFragment's seven view fields from its layout and sends clicks on tv_teache_click to
 * its onViewClicked. The constructor does every lookup once; unbind reverses this a single time
 * and throws if called again.
 */
package com.solnerio.shike.ui.fragment.mustbe;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class DouFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private DouFragment target;

  /**
   * Keeps the tv_teache_click view so unbind can detach its click listener.
   */
  private View view2131232833;

  public DouFragment_ViewBinding(final DouFragment target, View source) {
    this.target = target;

    View view;
    target.header_recycle = Utils.findRequiredViewAsType(source, R.id.header_recycle, "field 'header_recycle'", RecyclerView.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
    // This view is both the tvTeacheClick field and the only click target. It is found once, and
    // the quoted text names both uses in the error raised if it is missing.
    view = Utils.findRequiredView(source, R.id.tv_teache_click, "field 'tvTeacheClick' and method 'onViewClicked'");
    target.tvTeacheClick = Utils.castView(view, R.id.tv_teache_click, "field 'tvTeacheClick'", TextView.class);
    view2131232833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoldHas = Utils.findRequiredViewAsType(source, R.id.tv_gold_has, "field 'tvGoldHas'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'freshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_recycle = null;
    target.tvSy = null;
    target.tvTeacheClick = null;
    target.tvGoldHas = null;
    target.recycler = null;
    target.ll_empty = null;
    target.freshLayout = null;

    // The listener holds the fragment, so it is removed here rather than left on the view.
    view2131232833.setOnClickListener(null);
    view2131232833 = null;
  }
}
