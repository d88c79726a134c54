/*
 * Connects ConfirmSendTicketDialog to its layout. It looks up the message text view and assigns it
 * to the dialog's field, and it routes clicks on the close, cancel and confirm views to the
 * dialog's onViewClicked. Every lookup is required, so a missing id fails at bind time rather than
 * later. unbind reverses all of this, and a second unbind call throws because target has already
 * been cleared.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myMustWinCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class ConfirmSendTicketDialog_ViewBinding implements Unbinder {
  private ConfirmSendTicketDialog target;

  private View imgCloseView;
  private View tvCancelView;
  private View tvConfirmView;

  @UiThread
  public ConfirmSendTicketDialog_ViewBinding(ConfirmSendTicketDialog target) {
    // Uses the window's decor view as the search root, so views are found only after the dialog
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmSendTicketDialog_ViewBinding(final ConfirmSendTicketDialog target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onViewClicked'");
    imgCloseView = view;
    // Clicks pass through a debouncing listener, so a quick second tap does not reach
    // onViewClicked twice and cannot confirm the same gift again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmSendTicketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
