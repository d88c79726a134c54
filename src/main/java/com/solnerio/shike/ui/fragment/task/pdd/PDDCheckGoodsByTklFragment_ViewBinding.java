/*
 * Connects PDDCheckGoodsByTklFragment to its layout. The constructor fills the title, code text
 * and confirm button fields. It routes clicks on the confirm button and on the copy text view to
 * onViewClicked through debouncing listeners. unbind clears the fields and both listeners, and it
 * throws if called a second time.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDCheckGoodsByTklFragment_ViewBinding implements Unbinder {
  private PDDCheckGoodsByTklFragment target;

  /**
   * Both click views are kept so unbind can detach their listeners.
   */
  private View btnSureView;

  private View tvCopeView;

  @UiThread
  public PDDCheckGoodsByTklFragment_ViewBinding(final PDDCheckGoodsByTklFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edouling = Utils.findRequiredViewAsType(source, R.id.ed_kouling, "field 'edouling'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The copy view has no field in the fragment; it is looked up only so it can receive a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cope, "method 'onViewClicked'");
    tvCopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PDDCheckGoodsByTklFragment target = this.target;
    // target is cleared on the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edouling = null;
    target.btn_sure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvCopeView.setOnClickListener(null);
    tvCopeView = null;
  }
}
