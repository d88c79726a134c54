/*
 * Attaches the fragment's view fields and its tutorial click handler from a root view, and later
 * detaches them. The constructor does the lookups, and unbind reverses them.
 */
package com.solnerio.shike.ui.fragment.mustbe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solnerio.shike.R;

public class JianLouFragment_ViewBinding implements Unbinder {
  private JianLouFragment target;

  private View viewTeacheClick;

  @UiThread
  public JianLouFragment_ViewBinding(final JianLouFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if an id is absent or of another type. The text names
    // the field for that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'freshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_teache_click, "method 'onViewClicked'");
    viewTeacheClick = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JianLouFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvSy = null;
    target.ll_empty = null;
    target.recycler = null;
    target.freshLayout = null;

    // Removing the listener means the view no longer holds a reference to the fragment.
    viewTeacheClick.setOnClickListener(null);
    viewTeacheClick = null;
  }
}
