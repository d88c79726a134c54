/*
 * Copies the total labels, month label, calendar icon and record list from a CapitalRecordActivity
 * layout into that activity's fields. It routes debounced clicks on the calendar icon to
 * onClickView with the clicked view. unbind nulls every field and detaches the listener, and a
 * second call throws.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.solnerio.shike.R;

public class CapitalRecordActivity_ViewBinding implements Unbinder {
  private CapitalRecordActivity target;

  private View view0;

  public CapitalRecordActivity_ViewBinding(CapitalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CapitalRecordActivity_ViewBinding(final CapitalRecordActivity target, View source) {
    this.target = target;

    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tvOut, "field 'tvOut'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvInCome, "field 'tvIncome'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    // One lookup serves both a field and a click method, so the view is found once and then cast
    // for the field.
    view0 = Utils.findRequiredView(source, R.id.imgCalendar, "field 'imgCalendar' and method 'onClickView'");
    // castView throws if the view is not an ImageView, so a layout type change fails at bind time.
    target.imgCalendar = Utils.castView(view0, R.id.imgCalendar, "field 'imgCalendar'", ImageView.class);
    view0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through as the method's argument.
        target.onClickView(p0);
      }
    });
    target.rlvCapitalRecordList = Utils.findRequiredViewAsType(source, R.id.rlvCapitalRecordList, "field 'rlvCapitalRecordList'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    CapitalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOut = null;
    target.tvIncome = null;
    target.tvMonth = null;
    target.imgCalendar = null;
    target.rlvCapitalRecordList = null;

    // Detaching the listener drops the view's reference to the activity after unbinding.
    view0.setOnClickListener(null);
    view0 = null;
  }
}
