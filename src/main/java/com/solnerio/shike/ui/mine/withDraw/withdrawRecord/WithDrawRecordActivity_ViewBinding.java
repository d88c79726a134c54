/*
 * Connects WithDrawRecordActivity's annotated view fields to views found under a root view and
 * routes calendar icon taps to onClickView; unbind undoes both.
 */
package com.solnerio.shike.ui.mine.withDraw.withdrawRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.solnerio.shike.R;

public class WithDrawRecordActivity_ViewBinding implements Unbinder {
  private WithDrawRecordActivity target;

  private View imgCalendarView;

  @UiThread
  public WithDrawRecordActivity_ViewBinding(WithDrawRecordActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawRecordActivity_ViewBinding(final WithDrawRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist under source and to be of the stated type; the
    // message string names the field when a lookup fails.
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tvOut, "field 'tvOut'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvInCome, "field 'tvIncome'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgCalendar, "field 'imgCalendar' and method 'onClickView'");
    target.imgCalendar = Utils.castView(view, R.id.imgCalendar, "field 'imgCalendar'", ImageView.class);
    // Kept so that unbind can remove the click listener from the same view.
    imgCalendarView = view;
    // The debouncing listener passes each tap it accepts on to the activity's onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.rlvCapitalRecordList = Utils.findRequiredViewAsType(source, R.id.rlvCapitalRecordList, "field 'rlvCapitalRecordList'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawRecordActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOut = null;
    target.tvIncome = null;
    target.tvMonth = null;
    target.imgCalendar = null;
    target.rlvCapitalRecordList = null;

    imgCalendarView.setOnClickListener(null);
    imgCalendarView = null;
  }
}
