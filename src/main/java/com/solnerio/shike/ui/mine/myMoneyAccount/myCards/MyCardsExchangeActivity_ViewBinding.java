/*
 * Binds MyCardsExchangeActivity's annotated view fields to its layout and routes clicks on the
 * exchange button to onClick through a debouncing listener. Each lookup is required and typed, so
 * a missing id or a view of the wrong type makes binding fail. unbind nulls the fields, removes
 * the listener, and throws if it is called twice.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myCards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyCardsExchangeActivity_ViewBinding implements Unbinder {
  private MyCardsExchangeActivity target;

  /**
   * The exchange button, kept so unbind can detach its click listener.
   */
  private View view2131232278;

  @UiThread
  public MyCardsExchangeActivity_ViewBinding(MyCardsExchangeActivity target) {
    // This form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardsExchangeActivity_ViewBinding(final MyCardsExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.tvMaxNum = Utils.findRequiredViewAsType(source, R.id.tvMaxNum, "field 'tvMaxNum'", TextView.class);
    target.edtExchangeNum = Utils.findRequiredViewAsType(source, R.id.edtExchangeNum, "field 'edtExchangeNum'", EditText.class);
    target.tvTitleSpend = Utils.findRequiredViewAsType(source, R.id.tvTitleSpend, "field 'tvTitleSpend'", TextView.class);
    target.tvSpendNum = Utils.findRequiredViewAsType(source, R.id.tvSpendNum, "field 'tvSpendNum'", TextView.class);
    target.tvTitleSurplus = Utils.findRequiredViewAsType(source, R.id.tvTitleSurplus, "field 'tvTitleSurplus'", TextView.class);
    target.tvSurplusNum = Utils.findRequiredViewAsType(source, R.id.tvSurplusNum, "field 'tvSurplusNum'", TextView.class);
    // The same view serves as the tvExchange field and as the click source.
    view = Utils.findRequiredView(source, R.id.tvExchange, "field 'tvExchange' and method 'onClick'");
    target.tvExchange = Utils.castView(view, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    view2131232278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardsExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.tvMaxNum = null;
    target.edtExchangeNum = null;
    target.tvTitleSpend = null;
    target.tvSpendNum = null;
    target.tvTitleSurplus = null;
    target.tvSurplusNum = null;
    target.tvExchange = null;

    view2131232278.setOnClickListener(null);
    view2131232278 = null;
  }
}
