/*
 * Wires MyInviteIncomeActivity to its layout. It stores the three card containers in the
 * activity's fields and routes clicks from seven views to onViewClicked: the containers, the
 * header image, two invite texts and the rules link. Each clicked view is also kept here so unbind
 * can remove its listener; the binding is constructed once with the activity and then unbound once
 * when done.
 */
package com.solnerio.shike.ui.mine.myInvite.myInviteIncome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyInviteIncomeActivity_ViewBinding implements Unbinder {
  private MyInviteIncomeActivity target;

  /**
   * Kept only so unbind can detach listeners; the last four views have no activity field.
   */
  private View clCommissionIncomeView;
  private View clVoucherIncomeView;
  private View clCardsIncomeView;
  private View imgMyInviteHeaderView;
  private View tvInviteAndIncomeView;
  private View tvInviteNowView;
  private View tvShowRulesView;

  @UiThread
  public MyInviteIncomeActivity_ViewBinding(MyInviteIncomeActivity target) {
    // Uses the window's decor view as root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteIncomeActivity_ViewBinding(final MyInviteIncomeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view's error says which
    // binding needed it; castView then checks that the view is a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.clCommissionIncome, "field 'clCommissionIncome' and method 'onViewClicked'");
    target.clCommissionIncome = Utils.castView(view, R.id.clCommissionIncome, "field 'clCommissionIncome'", ConstraintLayout.class);
    clCommissionIncomeView = view;
    // The debouncing listener turns off all such listeners until a runnable posted to the main
    // thread turns them back on, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clVoucherIncome, "field 'clVoucherIncome' and method 'onViewClicked'");
    target.clVoucherIncome = Utils.castView(view, R.id.clVoucherIncome, "field 'clVoucherIncome'", ConstraintLayout.class);
    clVoucherIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clCardsIncome, "field 'clCardsIncome' and method 'onViewClicked'");
    target.clCardsIncome = Utils.castView(view, R.id.clCardsIncome, "field 'clCardsIncome'", ConstraintLayout.class);
    clCardsIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a field are looked up only to attach their click listener.
    view = Utils.findRequiredView(source, R.id.imgMyInviteHeader, "method 'onViewClicked'");
    imgMyInviteHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInviteAndIncome, "method 'onViewClicked'");
    tvInviteAndIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInviteNow, "method 'onViewClicked'");
    tvInviteNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowRules, "method 'onViewClicked'");
    tvShowRulesView = view;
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
    MyInviteIncomeActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clCommissionIncome = null;
    target.clVoucherIncome = null;
    target.clCardsIncome = null;

    // Each listener holds the activity, so removing the listeners stops the views from calling
    // back into it after unbind.
    clCommissionIncomeView.setOnClickListener(null);
    clCommissionIncomeView = null;
    clVoucherIncomeView.setOnClickListener(null);
    clVoucherIncomeView = null;
    clCardsIncomeView.setOnClickListener(null);
    clCardsIncomeView = null;
    imgMyInviteHeaderView.setOnClickListener(null);
    imgMyInviteHeaderView = null;
    tvInviteAndIncomeView.setOnClickListener(null);
    tvInviteAndIncomeView = null;
    tvInviteNowView.setOnClickListener(null);
    tvInviteNowView = null;
    tvShowRulesView.setOnClickListener(null);
    tvShowRulesView = null;
  }
}
