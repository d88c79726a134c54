/*
 * Fills a BZQFragment's view fields from its layout and routes clicks on five views to its
 * onViewClicked(View), which gets the clicked view and can tell them apart by id. The constructor
 * does all the lookups at once and keeps each clickable view in a view… field; unbind then clears
 * the fragment's fields and detaches those listeners. Each instance is built once with the
 * fragment and its root view. It must be unbound only once, because a second call throws.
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

public class BZQFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private BZQFragment target;

  /**
   * Each view… field keeps one clickable view only so that unbind can remove its listener, since
   * the fragment holds no field for four of them.
   */
  private View view2131232699;

  private View view2131231617;

  private View view2131231615;

  private View view2131231622;

  private View view2131232833;

  public BZQFragment_ViewBinding(final BZQFragment target, View source) {
    this.target = target;

    View view;
    // tv_paixu is both a field and a click target, so it is looked up once and then cast. The
    // quoted text names both uses in the error raised if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_paixu, "field 'tvPaixu' and method 'onViewClicked'");
    target.tvPaixu = Utils.castView(view, R.id.tv_paixu, "field 'tvPaixu'", TextView.class);
    view2131232699 = view;
    // The debouncing listener drops rapid repeat clicks. doClick passes on the view itself, so one
    // fragment method serves every clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.llSx = Utils.findRequiredViewAsType(source, R.id.ll_sx, "field 'llSx'", LinearLayout.class);
    target.tv_bzq_has = Utils.findRequiredViewAsType(source, R.id.tv_bzq_has, "field 'tv_bzq_has'", TextView.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'freshLayout'", SwipeRefreshLayout.class);
    // ll_news, ll_money, ll_people and tv_teache_click are bound only for clicks and get no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
    view2131231617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
    view2131231615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_people, "method 'onViewClicked'");
    view2131231622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teache_click, "method 'onViewClicked'");
    view2131232833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BZQFragment target = this.target;
    // Reading target into a local first lets this guard reject a second unbind before anything is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    target.tvPaixu = null;
    target.tvNews = null;
    target.tvMoney = null;
    target.tvPeople = null;
    target.llSx = null;
    target.tv_bzq_has = null;
    target.tvSy = null;
    target.ll_empty = null;
    target.recycler = null;
    target.freshLayout = null;

    // The listeners capture target, so they are removed as well as dropped, or the views would
    // still call the fragment.
    view2131232699.setOnClickListener(null);
    view2131232699 = null;
    view2131231617.setOnClickListener(null);
    view2131231617 = null;
    view2131231615.setOnClickListener(null);
    view2131231615 = null;
    view2131231622.setOnClickListener(null);
    view2131231622 = null;
    view2131232833.setOnClickListener(null);
    view2131232833 = null;
  }
}
