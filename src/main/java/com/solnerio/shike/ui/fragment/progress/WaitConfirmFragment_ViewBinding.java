/*
 * Wires WaitConfirmFragment's four view fields to their layout ids and clears them again. The
 * constructor looks up each id in source as a required view, so a layout missing any of them fails
 * at bind time. unbind nulls its target reference first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class WaitConfirmFragment_ViewBinding implements Unbinder {
  private WaitConfirmFragment target;

  public WaitConfirmFragment_ViewBinding(WaitConfirmFragment target, View source) {
    this.target = target;

    target.tvAlreadyCompleteWarnOne = Utils.findRequiredViewAsType(source, R.id.tv_already_complete_warn_one, "field 'tvAlreadyCompleteWarnOne'", TextView.class);
    target.tvAlreadyCompleteWarnTwo = Utils.findRequiredViewAsType(source, R.id.tv_already_complete_warn_two, "field 'tvAlreadyCompleteWarnTwo'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.No_goods = Utils.findRequiredView(source, R.id.layout_no_goods, "field 'No_goods'");
  }

  @Override
  public void unbind() {
    WaitConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlreadyCompleteWarnOne = null;
    target.tvAlreadyCompleteWarnTwo = null;
    target.llData = null;
    target.No_goods = null;
  }
}
