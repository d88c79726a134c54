/*
 * Binds MyCommissionActivity's views by resource id and routes clicks on imgCalendar and
 * tvGoWithDraw to its onClick. The one-argument constructor uses the activity's window decor view
 * as the search root. Each required view is found, cast and assigned to the matching activity
 * field. Both clickable views get a debouncing listener and are kept here so unbind can detach
 * them. unbind then nulls every bound field.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myCommission;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySmartRefreshLayout;

public class MyCommissionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call throws.
   */
  private MyCommissionActivity target;

  private View imgCalendarView;

  private View tvGoWithDrawView;

  /**
   * Looks views up from the whole window, so the content view must already be set when this runs.
   */
  public MyCommissionActivity_ViewBinding(MyCommissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCommissionActivity_ViewBinding(final MyCommissionActivity target, View source) {
    this.target = target;

    View view;
    // Field names do not always match ids: tvTitle comes from tvTotalTitle and tvIncome from
    // tvInCome.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalTitle, "field 'tvTitle'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvValue1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvValue2'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tvOut, "field 'tvOut'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvInCome, "field 'tvIncome'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    // The description string names both the field and the method, and it is used in the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.imgCalendar, "field 'imgCalendar' and method 'onClick'");
    target.imgCalendar = Utils.castView(view, R.id.imgCalendar, "field 'imgCalendar'", ImageView.class);
    imgCalendarView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive too soon after one it has
    // handled, so a quick double tap cannot open the month picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MySmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvGoWithDraw, "field 'tvGoWithDraw' and method 'onClick'");
    target.tvGoWithDraw = Utils.castView(view, R.id.tvGoWithDraw, "field 'tvGoWithDraw'", TextView.class);
    tvGoWithDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyCommissionActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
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
    target.tvGoWithDraw = null;

    // Listeners are detached through the stored views, because the activity's fields were just set
    // to null.
    imgCalendarView.setOnClickListener(null);
    imgCalendarView = null;
    tvGoWithDrawView.setOnClickListener(null);
    tvGoWithDrawView = null;
  }
}
