/*
 * Binds the popup's recyclerView and routes clicks on tvClear and tvConfirm to onViewClicked. The
 * clicks go through ButterKnife's DebouncingOnClickListener, so a rapid second tap is ignored.
 * Both clickable views are kept in fields so that unbind can detach their listeners, and unbind
 * may run only once.
 */
package com.solnerio.shike.ui.progress;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class ProgressApplyTimePopupWindow_ViewBinding implements Unbinder {
  private ProgressApplyTimePopupWindow target;

  private View view2131296958;

  private View view2131296964;

  public ProgressApplyTimePopupWindow_ViewBinding(ProgressApplyTimePopupWindow target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProgressApplyTimePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listeners stops these views from calling back into the popup after unbind.
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
  }
}
