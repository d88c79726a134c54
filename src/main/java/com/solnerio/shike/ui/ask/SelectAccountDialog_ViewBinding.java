/*
 * Connects SelectAccountDialog's view fields to its inflated layout and its close icon to
 * onViewClicked. The constructor looks up each view by id and throws if one is missing or of the
 * wrong type. It keeps the close icon so that unbind can detach its listener. unbind nulls the
 * dialog's view fields and refuses to run a second time.
 */
package com.solnerio.shike.ui.ask;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class SelectAccountDialog_ViewBinding implements Unbinder {
  private SelectAccountDialog target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View imgCloseView;

  public SelectAccountDialog_ViewBinding(SelectAccountDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerAccountList = Utils.findRequiredViewAsType(source, R.id.recyclerAccountList, "field 'recyclerAccountList'", RecyclerView.class);
    target.tvAddAccount = Utils.findRequiredViewAsType(source, R.id.tvAddAccount, "field 'tvAddAccount'", TextView.class);
    target.tvSelectAccount = Utils.findRequiredViewAsType(source, R.id.tvSelectAccount, "field 'tvSelectAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onViewClicked'");
    imgCloseView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectAccountDialog target = this.target;
    // target is nulled on the first call, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAccountList = null;
    target.tvAddAccount = null;
    target.tvSelectAccount = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
