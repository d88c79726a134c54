/*
 * Connects FreeTrialFragment's search text, tab layout, five text views and pull-to-refresh list
 * to the inflated layout. Clicks on those five text views, on vSearch and on imgCate go to its
 * onViewClicked. The five clickable text views are found once, stored as fields after a type
 * check, and also kept here. vSearch and imgCate are only kept here, without fields in the
 * fragment. unbind sets all fields to null, removes the seven listeners, and throws if called a
 * second time.
 */
package com.solnerio.shike.ui.freeTrial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.flyco.tablayout.CommonTabLayout;
import com.solnerio.shike.R;

public class FreeTrialFragment_ViewBinding implements Unbinder {
  private FreeTrialFragment target;

  /**
   * Clickable views kept so unbind can remove their listeners.
   */
  private View view2131232271;

  private View view2131232362;

  private View view2131232307;

  private View view2131232278;

  private View view2131232411;

  private View view2131233060;

  private View view2131231307;

  @UiThread
  public FreeTrialFragment_ViewBinding(final FreeTrialFragment target, View source) {
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tabType, "field 'tabType'", CommonTabLayout.class);
    // One local view is reused for each lookup, so a single find serves both the field and its
    // click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvDefaultSort, "field 'tvDefaultSort' and method 'onViewClicked'");
    // castView checks that the found view is a TextView, and the quoted field name appears in the
    // error if it is not.
    target.tvDefaultSort = Utils.castView(view, R.id.tvDefaultSort, "field 'tvDefaultSort'", TextView.class);
    view2131232271 = view;
    // All listeners send the tapped view to onViewClicked, which tells them apart by the view it
    // receives; repeat taps in one burst are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNew, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tvNew, "field 'tvNew'", TextView.class);
    view2131232362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHighPrice, "field 'tvHighPrice' and method 'onViewClicked'");
    target.tvHighPrice = Utils.castView(view, R.id.tvHighPrice, "field 'tvHighPrice'", TextView.class);
    view2131232307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    view2131232278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tvScan, "field 'tvScan'", TextView.class);
    view2131232411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is only stored as a field and gets no click listener.
    target.recyclerFreeTrial = Utils.findRequiredViewAsType(source, R.id.recyclerFreeTrial, "field 'recyclerFreeTrial'", PullToRefreshRecyclerView.class);
    // vSearch and imgCate get click listeners but are not stored in fields of the fragment.
    view = Utils.findRequiredView(source, R.id.vSearch, "method 'onViewClicked'");
    view2131233060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCate, "method 'onViewClicked'");
    view2131231307 = view;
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
    FreeTrialFragment target = this.target;
    // Guards against a second unbind, which would otherwise find the fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds the views after unbind.
    target.tvSearch = null;
    target.tabType = null;
    target.tvDefaultSort = null;
    target.tvNew = null;
    target.tvHighPrice = null;
    target.tvExchange = null;
    target.tvScan = null;
    target.recyclerFreeTrial = null;

    // Each of the seven listeners is removed before its view is let go.
    view2131232271.setOnClickListener(null);
    view2131232271 = null;
    view2131232362.setOnClickListener(null);
    view2131232362 = null;
    view2131232307.setOnClickListener(null);
    view2131232307 = null;
    view2131232278.setOnClickListener(null);
    view2131232278 = null;
    view2131232411.setOnClickListener(null);
    view2131232411 = null;
    view2131233060.setOnClickListener(null);
    view2131233060 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
  }
}
