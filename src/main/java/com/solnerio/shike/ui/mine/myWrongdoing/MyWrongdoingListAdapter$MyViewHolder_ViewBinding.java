/*
 * Finds the violation row's four TextViews by id inside the row view and stores them on the
 * holder. Each lookup fails with the quoted field text if the layout lacks the id or the view is
 * not a TextView. Unbind clears the holder reference and the fields, and a second unbind throws.
 */
package com.solnerio.shike.ui.mine.myWrongdoing;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyWrongdoingListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyWrongdoingListAdapter.MyViewHolder target;

  @UiThread
  public MyWrongdoingListAdapter$MyViewHolder_ViewBinding(MyWrongdoingListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPunish = Utils.findRequiredViewAsType(source, R.id.tvPunish, "field 'tvPunish'", TextView.class);
    target.tvTitleReason = Utils.findRequiredViewAsType(source, R.id.tvTitleReason, "field 'tvTitleReason'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local so its fields can still be cleared after the reference is
    // set to null.
    MyWrongdoingListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPunish = null;
    target.tvTitleReason = null;
    target.tvReason = null;
  }
}
