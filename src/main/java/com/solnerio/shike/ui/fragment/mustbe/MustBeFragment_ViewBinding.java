/*
 * Connects MustBeFragment to its layout. Each required view is looked up by id, cast to its field
 * type and stored in the fragment. Six of them forward taps to onViewClicked through debouncing
 * listeners. The tapped views are kept so unbind can detach their listeners and null the
 * fragment's fields, and unbind may run only once.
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

public class MustBeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private MustBeFragment target;

  /**
   * Held only so unbind can remove click listeners. tv_paixu is both a field and a click target,
   * while the other five are containers or a link.
   */
  private View tvPaixuView;
  private View llNewsView;
  private View llMoneyView;
  private View llPeopleView;
  private View llSxView;
  private View tvTeacheClickView;

  public MustBeFragment_ViewBinding(final MustBeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_paixu, "field 'tvPaixu' and method 'onViewClicked'");
    target.tvPaixu = Utils.castView(view, R.id.tv_paixu, "field 'tvPaixu'", TextView.class);
    tvPaixuView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps. It then hands over the
    // tapped view, whose id is what onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvSx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSx'", TextView.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'freshLayout'", SwipeRefreshLayout.class);
    // The tab containers are bound only for clicks, so the id onViewClicked sees is the
    // container's, e.g. ll_news, not tv_news.
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
    llNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_people, "method 'onViewClicked'");
    llPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sx, "method 'onViewClicked'");
    llSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teache_click, "method 'onViewClicked'");
    tvTeacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MustBeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views, so code that can run after onDestroyView has to
    // check for null first, as setNumber does.
    target.tvPaixu = null;
    target.tvNews = null;
    target.tvMoney = null;
    target.tvPeople = null;
    target.tvSx = null;
    target.tvSy = null;
    target.ll_empty = null;
    target.recycler = null;
    target.freshLayout = null;

    tvPaixuView.setOnClickListener(null);
    tvPaixuView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    llPeopleView.setOnClickListener(null);
    llPeopleView = null;
    llSxView.setOnClickListener(null);
    llSxView = null;
    tvTeacheClickView.setOnClickListener(null);
    tvTeacheClickView = null;
  }
}
