/*
 * Binds MyGoldenBeansActivity's view fields to layout views by id and routes clicks on the
 * calendar icon and the get-more text to its onClick, using ButterKnife helpers. The constructor
 * looks up each required view in the source tree and casts it to the field's type. It keeps the
 * two clickable views so unbind can detach their listeners. unbind must run at most once: it
 * clears the target reference first, so a second call throws.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myGoldenBeans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySmartRefreshLayout;

public class MyGoldenBeansActivity_ViewBinding implements Unbinder {
  private MyGoldenBeansActivity target;

  /**
   * Held only so unbind can remove the click listener it attached.
   */
  private View imgCalendarView;
  private View tvGetMoreView;

  @UiThread
  public MyGoldenBeansActivity_ViewBinding(MyGoldenBeansActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoldenBeansActivity_ViewBinding(final MyGoldenBeansActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalTitle, "field 'tvTotalTitle'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvValue1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvValue2'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tvOut, "field 'tvOut'", TextView.class);
    // The layout id spelling differs from the field name (tvInCome versus tvIncome); the id is
    // what must match the layout.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvInCome, "field 'tvIncome'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    // findRequiredView fails when the id is absent, and the message names both the field and the
    // onClick method that depend on it.
    view = Utils.findRequiredView(source, R.id.imgCalendar, "field 'imgCalendar' and method 'onClick'");
    target.imgCalendar = Utils.castView(view, R.id.imgCalendar, "field 'imgCalendar'", ImageView.class);
    imgCalendarView = view;
    // The debouncing listener drops rapid repeat taps and passes the clicked view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The refresh layout is found under the id refresh, not refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MySmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvGetMore, "field 'tvGetMore' and method 'onClick'");
    target.tvGetMore = Utils.castView(view, R.id.tvGetMore, "field 'tvGetMore'", TextView.class);
    tvGetMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llGetMore is bound but gets no listener; only tvGetMore forwards clicks.
    target.llGetMore = Utils.findRequiredViewAsType(source, R.id.llGetMore, "field 'llGetMore'", LinearLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoldenBeansActivity target = this.target;
    // The target is nulled on the first call, so calling unbind twice throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalTitle = null;
    target.tvTotalAmount = null;
    target.tvTitle1 = null;
    target.tvValue1 = null;
    target.tvTitle2 = null;
    target.tvValue2 = null;
    target.tvOut = null;
    target.tvIncome = null;
    target.tvMonth = null;
    target.imgCalendar = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvGetMore = null;
    target.llGetMore = null;
    target.tvUnit = null;

    // Detaching the listeners drops their references to the target activity.
    imgCalendarView.setOnClickListener(null);
    imgCalendarView = null;
    tvGetMoreView.setOnClickListener(null);
    tvGetMoreView = null;
  }
}
