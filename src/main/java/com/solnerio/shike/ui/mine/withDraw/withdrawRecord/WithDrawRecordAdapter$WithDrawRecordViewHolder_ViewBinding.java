/*
 * Fills a row holder's four text fields from its row view, requiring each one to exist as a
 * TextView, and clears them again on unbind.
 */
package com.solnerio.shike.ui.mine.withDraw.withdrawRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class WithDrawRecordAdapter$WithDrawRecordViewHolder_ViewBinding implements Unbinder {
  private WithDrawRecordAdapter.WithDrawRecordViewHolder target;

  @UiThread
  public WithDrawRecordAdapter$WithDrawRecordViewHolder_ViewBinding(
      WithDrawRecordAdapter.WithDrawRecordViewHolder target, View source) {
    this.target = target;

    // A lookup fails with a message naming the field when the id is missing or the view is not a
    // TextView.
    target.tvRecordType = Utils.findRequiredViewAsType(source, R.id.tvRecordType, "field 'tvRecordType'", TextView.class);
    target.tvRecordDate = Utils.findRequiredViewAsType(source, R.id.tvRecordDate, "field 'tvRecordDate'", TextView.class);
    target.tvRecordMoney = Utils.findRequiredViewAsType(source, R.id.tvRecordMoney, "field 'tvRecordMoney'", TextView.class);
    target.tvResultMoney = Utils.findRequiredViewAsType(source, R.id.tvResultMoney, "field 'tvResultMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawRecordAdapter.WithDrawRecordViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordType = null;
    target.tvRecordDate = null;
    target.tvRecordMoney = null;
    target.tvResultMoney = null;
  }
}
