/*
 * Butter Knife view binding for a capital record row holder. The constructor fills the holder's
 * four TextView fields from the row's inflated view, and unbind nulls them again. Each field uses
 * a required lookup, so the row layout must contain all four ids or binding fails at once.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

@UiThread
public class CapitalRecordAdapter$CapitalRecordViewHolder_ViewBinding implements Unbinder {
  private CapitalRecordAdapter.CapitalRecordViewHolder target;

  @UiThread
  public CapitalRecordAdapter$CapitalRecordViewHolder_ViewBinding(CapitalRecordAdapter.CapitalRecordViewHolder target,
      View source) {
    this.target = target;

    target.tvRecordType = Utils.findRequiredViewAsType(source, R.id.tvRecordType, "field 'tvRecordType'", TextView.class);
    target.tvRecordDate = Utils.findRequiredViewAsType(source, R.id.tvRecordDate, "field 'tvRecordDate'", TextView.class);
    target.tvRecordMoney = Utils.findRequiredViewAsType(source, R.id.tvRecordMoney, "field 'tvRecordMoney'", TextView.class);
    target.tvResultMoney = Utils.findRequiredViewAsType(source, R.id.tvResultMoney, "field 'tvResultMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalRecordAdapter.CapitalRecordViewHolder target = this.target;
    // Only one unbind is allowed. The first call clears this.target, so a second call finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordType = null;
    target.tvRecordDate = null;
    target.tvRecordMoney = null;
    target.tvResultMoney = null;
  }
}
