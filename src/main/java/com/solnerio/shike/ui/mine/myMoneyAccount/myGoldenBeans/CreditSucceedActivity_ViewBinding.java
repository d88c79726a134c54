/*
 * Binds CreditSucceedActivity to its views. Two labels are looked up into the activity's fields,
 * and the tvSucceed and tvBackHome views each get a debounced click listener that forwards to
 * onViewClicked, which tells them apart by id. unbind clears the fields and detaches both
 * listeners.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myGoldenBeans;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class CreditSucceedActivity_ViewBinding implements Unbinder {
  private CreditSucceedActivity target;

  /**
   * Held so unbind can remove the listener from tvSucceed.
   */
  private View view7f0806b2;

  /**
   * Held so unbind can remove the listener from tvBackHome.
   */
  private View view7f0805f1;

  public CreditSucceedActivity_ViewBinding(CreditSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreditSucceedActivity_ViewBinding(final CreditSucceedActivity target, View source) {
    this.target = target;

    View view;
    target.tvCreditNum = Utils.findRequiredViewAsType(source, R.id.tvCreditNum, "field 'tvCreditNum'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    // Only the click method is bound for this view, because the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tvSucceed, "method 'onViewClicked'");
    view7f0806b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackHome, "method 'onViewClicked'");
    view7f0805f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreditSucceedActivity target = this.target;
    // target doubles as a bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreditNum = null;
    target.tvBalance = null;

    view7f0806b2.setOnClickListener(null);
    view7f0806b2 = null;
    view7f0805f1.setOnClickListener(null);
    view7f0805f1 = null;
  }
}
