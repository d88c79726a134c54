/*
 * Connects CreditGoldenBeansActivity to its views. The constructor looks up three views under the
 * source root, stores them in the activity's fields and attaches a debounced click listener to the
 * submit view that calls onViewClicked. unbind reverses this by clearing the fields and the
 * listener.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myGoldenBeans;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class CreditGoldenBeansActivity_ViewBinding implements Unbinder {
  private CreditGoldenBeansActivity target;

  private View view7f080155;

  /**
   * Uses the window's decor view as the lookup root.
   */
  public CreditGoldenBeansActivity_ViewBinding(CreditGoldenBeansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreditGoldenBeansActivity_ViewBinding(final CreditGoldenBeansActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an error naming the field if the id is missing or the view has another
    // type.
    target.myGold = Utils.findRequiredViewAsType(source, R.id.myGold, "field 'myGold'", TextView.class);
    target.mCriditPriceList = Utils.findRequiredViewAsType(source, R.id.cridit_recycle, "field 'mCriditPriceList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.entry_submit, "field 'mEntrySubmit' and method 'onViewClicked'");
    target.mEntrySubmit = Utils.castView(view, R.id.entry_submit, "field 'mEntrySubmit'", TextView.class);
    // Kept only so unbind can detach the listener.
    view7f080155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreditGoldenBeansActivity target = this.target;
    // target doubles as a bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myGold = null;
    target.mCriditPriceList = null;
    target.mEntrySubmit = null;

    view7f080155.setOnClickListener(null);
    view7f080155 = null;
  }
}
