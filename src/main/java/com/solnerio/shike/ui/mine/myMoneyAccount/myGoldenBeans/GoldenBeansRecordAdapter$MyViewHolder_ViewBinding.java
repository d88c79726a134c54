/*
 * Fills the four TextView fields of a GoldenBeansRecordAdapter.MyViewHolder from its row view,
 * failing with an error naming the field if an id is missing or has the wrong type. unbind sets
 * them back to null. The holder's constructor triggers the binding through ButterKnife.bind(this,
 * view).
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myGoldenBeans;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class GoldenBeansRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GoldenBeansRecordAdapter.MyViewHolder target;

  public GoldenBeansRecordAdapter$MyViewHolder_ViewBinding(GoldenBeansRecordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvCommissionType = Utils.findRequiredViewAsType(source, R.id.tvCommissionType, "field 'tvCommissionType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvCommissionValue = Utils.findRequiredViewAsType(source, R.id.tvCommissionValue, "field 'tvCommissionValue'", TextView.class);
    target.tvCommissionState = Utils.findRequiredViewAsType(source, R.id.tvCommissionState, "field 'tvCommissionState'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldenBeansRecordAdapter.MyViewHolder target = this.target;
    // Throws on a second unbind, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommissionType = null;
    target.tvTime = null;
    target.tvCommissionValue = null;
    target.tvCommissionState = null;
  }
}
