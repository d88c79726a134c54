/*
 * Attaches MyBankCardInfoActivity's three text views, looked up in a source view, and gives the
 * change-card view a debounced click listener that calls onViewClicked. unbind nulls those fields
 * and removes the listener so the views no longer point at the activity. It can run only once per
 * binding.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBankCard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyBankCardInfoActivity_ViewBinding implements Unbinder {
  private MyBankCardInfoActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view2131232252;

  public MyBankCardInfoActivity_ViewBinding(MyBankCardInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyBankCardInfoActivity_ViewBinding(final MyBankCardInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChangeBankCard, "field 'tvChangeBankCard' and method 'onViewClicked'");
    target.tvChangeBankCard = Utils.castView(view, R.id.tvChangeBankCard, "field 'tvChangeBankCard'", TextView.class);
    view2131232252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tvBankCardNo, "field 'tvBankCardNo'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBankCardInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvChangeBankCard = null;
    target.tvBankCardNo = null;

    view2131232252.setOnClickListener(null);
    view2131232252 = null;
  }
}
