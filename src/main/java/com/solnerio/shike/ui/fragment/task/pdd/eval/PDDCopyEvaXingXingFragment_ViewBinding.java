/*
 * Connects PDDCopyEvaXingXingFragment to its inflated view by filling the three rating rows and
 * the title field, each of which must exist in the layout. unbind clears those fields and can run
 * only once.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDCopyEvaXingXingFragment_ViewBinding implements Unbinder {
  private PDDCopyEvaXingXingFragment target;

  @UiThread
  public PDDCopyEvaXingXingFragment_ViewBinding(PDDCopyEvaXingXingFragment target, View source) {
    this.target = target;

    target.llGoodsQulity = Utils.findRequiredViewAsType(source, R.id.ll_goods_qulity, "field 'llGoodsQulity'", LinearLayout.class);
    target.llSqeed = Utils.findRequiredViewAsType(source, R.id.ll_sqeed, "field 'llSqeed'", LinearLayout.class);
    target.llBuyFeel = Utils.findRequiredViewAsType(source, R.id.ll_buy_feel, "field 'llBuyFeel'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PDDCopyEvaXingXingFragment target = this.target;
    // Throws on a second call, because the first call set target to null, so each binding is
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGoodsQulity = null;
    target.llSqeed = null;
    target.llBuyFeel = null;
    target.tvTitle = null;
  }
}
