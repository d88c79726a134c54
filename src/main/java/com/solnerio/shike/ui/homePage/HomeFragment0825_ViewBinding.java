/*
 * Connects a HomeFragment0825 to the views of its inflated layout. The constructor looks up each
 * required view by id in source, stores it in the matching field of target, and attaches debounced
 * click listeners that pass the clicked view to target.click. unbind reverses this by nulling
 * every bound field and detaching the four listeners. It must run at most once, because the
 * cleared target makes a second call throw. The four listener views are also kept in fields here,
 * since unbind needs them after the target's own fields are cleared.
 */
package com.solnerio.shike.ui.homePage;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.SimpleImageBanner;

import pl.droidsonroids.gif.GifImageView;

public class HomeFragment0825_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are live.
   */
  private HomeFragment0825 target;

  /**
   * Kept only so unbind can remove the listener; the same holds for the other three view fields
   * below.
   */
  private View newmanView;

  private View imgMessagesView;

  private View imgScanView;

  private View rlSearchView;

  /**
   * Must run on the UI thread. If any required id is missing from source, the lookup throws with
   * the quoted description naming the field or method, so the layout must contain all these ids.
   */
  @UiThread
  public HomeFragment0825_ViewBinding(final HomeFragment0825 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; a view of a different type also throws.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'homeBanner'", SimpleImageBanner.class);
    target.homeTopBg = Utils.findRequiredView(source, R.id.homeTopBg, "field 'homeTopBg'");
    // For a view that has both a field and a click method, the view is found once as a plain View.
    // castView then types it for the field, while the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.newman, "field 'newman' and method 'click'");
    target.newman = Utils.castView(view, R.id.newman, "field 'newman'", GifImageView.class);
    newmanView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches target.click once;
    // the handler tells views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Fields bound without a click handler need no stored View, since unbind only clears them.
    target.searchKeyWords = Utils.findRequiredViewAsType(source, R.id.searchKeyWords, "field 'searchKeyWords'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgMessages, "field 'imgMessages' and method 'click'");
    target.imgMessages = Utils.castView(view, R.id.imgMessages, "field 'imgMessages'", ImageView.class);
    imgMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvSolnerioNews = Utils.findRequiredViewAsType(source, R.id.tvSolnerioNews, "field 'tvSolnerioNews'", TextView.class);
    target.gridActEntrance = Utils.findRequiredViewAsType(source, R.id.gridActEntrance, "field 'gridActEntrance'", GridView.class);
    target.tabClassify = Utils.findRequiredViewAsType(source, R.id.tabClassify, "field 'tabClassify'", TabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.homeSearchView = Utils.findRequiredView(source, R.id.homeSearchView, "field 'homeSearchView'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", CountdownView.class);
    target.imgExchangeGoods1 = Utils.findRequiredViewAsType(source, R.id.imgExchangeGoods1, "field 'imgExchangeGoods1'", ImageView.class);
    target.imgExchangeGoods2 = Utils.findRequiredViewAsType(source, R.id.imgExchangeGoods2, "field 'imgExchangeGoods2'", ImageView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    target.tvOriginalPrice1 = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice1, "field 'tvOriginalPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.tvOriginalPrice2 = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice2, "field 'tvOriginalPrice2'", TextView.class);
    target.imgLeakGoods1 = Utils.findRequiredViewAsType(source, R.id.imgLeakGoods1, "field 'imgLeakGoods1'", ImageView.class);
    target.imgLeakGoods2 = Utils.findRequiredViewAsType(source, R.id.imgLeakGoods2, "field 'imgLeakGoods2'", ImageView.class);
    target.tvLeakPrice1 = Utils.findRequiredViewAsType(source, R.id.tvLeakPrice1, "field 'tvLeakPrice1'", TextView.class);
    target.tvLeakOriginalPrice1 = Utils.findRequiredViewAsType(source, R.id.tvLeakOriginalPrice1, "field 'tvLeakOriginalPrice1'", TextView.class);
    target.tvLeakPrice2 = Utils.findRequiredViewAsType(source, R.id.tvLeakPrice2, "field 'tvLeakPrice2'", TextView.class);
    target.tvLeakOriginalPrice2 = Utils.findRequiredViewAsType(source, R.id.tvLeakOriginalPrice2, "field 'tvLeakOriginalPrice2'", TextView.class);
    // imgScan and rlSearch are bound for clicks only; no field of target receives them.
    view = Utils.findRequiredView(source, R.id.imgScan, "method 'click'");
    imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSearch, "method 'click'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment0825 target = this.target;
    // A second unbind finds target already null and throws IllegalStateException here instead of
    // failing later on the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above trips on any later call.
    this.target = null;

    // Dropping these references lets the views be collected once the fragment's view is gone, even
    // while the fragment object itself lives on.
    target.homeBanner = null;
    target.homeTopBg = null;
    target.newman = null;
    target.searchKeyWords = null;
    target.imgMessages = null;
    target.tvSolnerioNews = null;
    target.gridActEntrance = null;
    target.tabClassify = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.viewpager = null;
    target.homeSearchView = null;
    target.time = null;
    target.imgExchangeGoods1 = null;
    target.imgExchangeGoods2 = null;
    target.tvPrice1 = null;
    target.tvOriginalPrice1 = null;
    target.tvPrice2 = null;
    target.tvOriginalPrice2 = null;
    target.imgLeakGoods1 = null;
    target.imgLeakGoods2 = null;
    target.tvLeakPrice1 = null;
    target.tvLeakOriginalPrice1 = null;
    target.tvLeakPrice2 = null;
    target.tvLeakOriginalPrice2 = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // inner listeners that capture target.
    newmanView.setOnClickListener(null);
    newmanView = null;
    imgMessagesView.setOnClickListener(null);
    imgMessagesView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
