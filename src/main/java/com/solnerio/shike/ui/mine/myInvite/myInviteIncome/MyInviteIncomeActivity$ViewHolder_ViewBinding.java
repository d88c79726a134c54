/*
 * Binds the five text views of one income card to MyInviteIncomeActivity.ViewHolder and releases
 * them on unbind.
 */
package com.solnerio.shike.ui.mine.myInvite.myInviteIncome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyInviteIncomeActivity$ViewHolder_ViewBinding implements Unbinder {
  private MyInviteIncomeActivity.ViewHolder target;

  @UiThread
  public MyInviteIncomeActivity$ViewHolder_ViewBinding(MyInviteIncomeActivity.ViewHolder target,
      View source) {
    // source is the card's container, so the same ids used in each of the three cards resolve to
    // that card's own children.
    this.target = target;

    // Any missing id or wrong view type throws and names the field, so every card layout must hold
    // all five views.
    target.tvIncomeType = Utils.findRequiredViewAsType(source, R.id.tvIncomeType, "field 'tvIncomeType'", TextView.class);
    target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tvIncomeTitle, "field 'tvIncomeTitle'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.tvIncomeLastMonth = Utils.findRequiredViewAsType(source, R.id.tvIncomeLastMonth, "field 'tvIncomeLastMonth'", TextView.class);
    target.tvIncomeCurMonth = Utils.findRequiredViewAsType(source, R.id.tvIncomeCurMonth, "field 'tvIncomeCurMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteIncomeActivity.ViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncomeType = null;
    target.tvIncomeTitle = null;
    target.tvIncome = null;
    target.tvIncomeLastMonth = null;
    target.tvIncomeCurMonth = null;
  }
}
