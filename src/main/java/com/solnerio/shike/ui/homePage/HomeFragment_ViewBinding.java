/*
 * Binds HomeFragment's tvSearch, tabHome and vpHome from the inflated layout and sends clicks on
 * tvSearch and tvMoreCate, through debounced listeners, to onViewClicked, which switches on the
 * view id. unbind clears those fields and listeners and throws if called twice.
 */
package com.solnerio.shike.ui.homePage;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View tvSearchView;

  private View tvMoreCateView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // tvSearch is found once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tabHome, "field 'tabHome'", TabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vpHome, "field 'vpHome'", ViewPager.class);
    // tvMoreCate has no field in the fragment; this stored view exists only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tvMoreCate, "method 'onViewClicked'");
    tvMoreCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.tabHome = null;
    target.vpHome = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvMoreCateView.setOnClickListener(null);
    tvMoreCateView = null;
  }
}
