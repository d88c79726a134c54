/*
 * Binds AskDetailActivity's four tab TextViews and four badge TextViews from a root view, and
 * routes clicks on the tabs to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. unbind nulls every bound field and removes the click
 * listeners, and may be called only once.
 */
package com.solnerio.shike.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AskDetailActivity_ViewBinding implements Unbinder {
  private AskDetailActivity target;

  /**
   * The tab views are kept here so unbind can remove their listeners.
   */
  private View afterEvaluationView;
  private View everyOneView;
  private View goldView;
  private View moneyView;

  public AskDetailActivity_ViewBinding(AskDetailActivity target) {
    // The decor view is the root, so the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public AskDetailActivity_ViewBinding(final AskDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.rb_ask_detail_after_evaluation, "field 'rbAskDetailAfterEvaluation' and method 'onViewClicked'");
    // castView checks that the view is a TextView before it is assigned.
    target.rbAskDetailAfterEvaluation = Utils.castView(view, R.id.rb_ask_detail_after_evaluation, "field 'rbAskDetailAfterEvaluation'", TextView.class);
    afterEvaluationView = view;
    // DebouncingOnClickListener forwards the click to onViewClicked, which picks the tab by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ask_detail_ask_every_one, "field 'rbAskDetailAskEveryOne' and method 'onViewClicked'");
    target.rbAskDetailAskEveryOne = Utils.castView(view, R.id.rb_ask_detail_ask_every_one, "field 'rbAskDetailAskEveryOne'", TextView.class);
    everyOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_getgold, "field 'rbGetgold' and method 'onViewClicked'");
    target.rbGetgold = Utils.castView(view, R.id.rb_getgold, "field 'rbGetgold'", TextView.class);
    goldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_getmoney, "field 'rbGetmoney' and method 'onViewClicked'");
    target.rbGetmoney = Utils.castView(view, R.id.rb_getmoney, "field 'rbGetmoney'", TextView.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The badge views are only assigned to fields and get no listeners.
    target.tv_after_eval = Utils.findRequiredViewAsType(source, R.id.tv_after_eval, "field 'tv_after_eval'", TextView.class);
    target.tv_ask_people = Utils.findRequiredViewAsType(source, R.id.tv_ask_people, "field 'tv_ask_people'", TextView.class);
    target.tv_get_gold_msg = Utils.findRequiredViewAsType(source, R.id.tv_get_gold_msg, "field 'tv_get_gold_msg'", TextView.class);
    target.tv_money_msg = Utils.findRequiredViewAsType(source, R.id.tv_money_msg, "field 'tv_money_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    AskDetailActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAskDetailAfterEvaluation = null;
    target.rbAskDetailAskEveryOne = null;
    target.rbGetgold = null;
    target.rbGetmoney = null;
    target.tv_after_eval = null;
    target.tv_ask_people = null;
    target.tv_get_gold_msg = null;
    target.tv_money_msg = null;

    // Removing the listeners drops their references to the target through the anonymous classes.
    afterEvaluationView.setOnClickListener(null);
    afterEvaluationView = null;
    everyOneView.setOnClickListener(null);
    everyOneView = null;
    goldView.setOnClickListener(null);
    goldView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
  }
}
