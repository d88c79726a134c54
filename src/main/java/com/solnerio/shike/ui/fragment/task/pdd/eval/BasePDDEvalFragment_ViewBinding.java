/*
 * Connects BasePDDEvalFragment to its inflated view: fills the layout and warning-text fields and
 * routes taps on the submit button to onViewClicked through a debouncing listener. unbind reverses
 * this and may run only once.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class BasePDDEvalFragment_ViewBinding implements Unbinder {
  private BasePDDEvalFragment target;

  /**
   * Kept so that unbind can detach the click listener from the submit button.
   */
  private View view2131230849;

  @UiThread
  public BasePDDEvalFragment_ViewBinding(final BasePDDEvalFragment target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_addevalflayout, "field 'layout'", LinearLayout.class);
    target.tvGoodsEvalWarn = Utils.findRequiredViewAsType(source, R.id.tv_goods_eval_warn, "field 'tvGoodsEvalWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BasePDDEvalFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the first one cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.tvGoodsEvalWarn = null;

    view2131230849.setOnClickListener(null);
    view2131230849 = null;
  }
}
