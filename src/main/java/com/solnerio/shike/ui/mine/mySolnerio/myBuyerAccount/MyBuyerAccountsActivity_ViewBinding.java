/*
 * Generated ButterKnife binding for MyBuyerAccountsActivity: it finds the six tappable rows and
 * the level icon strip in the activity's view tree and assigns them to the activity's fields. It
 * also attaches a debounced click listener to each row that forwards to the activity's onClick. It
 * keeps each clicked view so unbind can remove those listeners and null every field again.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyBuyerAccountsActivity_ViewBinding implements Unbinder {
  private MyBuyerAccountsActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View taobaoAccountClickView;
  private View naughtyValueClickView;
  private View taobaoGradeClickView;
  private View sesameCreditClickView;
  private View jdAccountClickView;
  private View pddAccountClickView;

  /**
   * With no explicit root, the activity's whole decor view is searched.
   */
  public MyBuyerAccountsActivity_ViewBinding(MyBuyerAccountsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBuyerAccountsActivity_ViewBinding(final MyBuyerAccountsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the onClick method, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.rlTaobaoAccount, "field 'rlTaobaoAccount' and method 'onClick'");
    target.rlTaobaoAccount = Utils.castView(view, R.id.rlTaobaoAccount, "field 'rlTaobaoAccount'", RelativeLayout.class);
    taobaoAccountClickView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before its re-enable runs,
    // so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNaughtyValue, "field 'rlNaughtyValue' and method 'onClick'");
    target.rlNaughtyValue = Utils.castView(view, R.id.rlNaughtyValue, "field 'rlNaughtyValue'", RelativeLayout.class);
    naughtyValueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTaobaoGrade, "field 'rlTaobaoGrade' and method 'onClick'");
    target.rlTaobaoGrade = Utils.castView(view, R.id.rlTaobaoGrade, "field 'rlTaobaoGrade'", RelativeLayout.class);
    taobaoGradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icon strip has no click handler, so no view reference is kept for it.
    target.llAccountLevelLogo = Utils.findRequiredViewAsType(source, R.id.llAccountLevelLogo, "field 'llAccountLevelLogo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlSesameCredit, "field 'rlSesameCredit' and method 'onClick'");
    target.rlSesameCredit = Utils.castView(view, R.id.rlSesameCredit, "field 'rlSesameCredit'", RelativeLayout.class);
    sesameCreditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlJDAccount, "field 'rlJDAccount' and method 'onClick'");
    target.rlJDAccount = Utils.castView(view, R.id.rlJDAccount, "field 'rlJDAccount'", RelativeLayout.class);
    jdAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPDDAccount, "field 'rlPDDAccount' and method 'onClick'");
    target.rlPDDAccount = Utils.castView(view, R.id.rlPDDAccount, "field 'rlPDDAccount'", RelativeLayout.class);
    pddAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Each listener captures the activity, so detaching them releases that reference along with the
   * cleared fields.
   */
  @Override
  public void unbind() {
    MyBuyerAccountsActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTaobaoAccount = null;
    target.rlNaughtyValue = null;
    target.rlTaobaoGrade = null;
    target.llAccountLevelLogo = null;
    target.rlSesameCredit = null;
    target.rlJDAccount = null;
    target.rlPDDAccount = null;

    taobaoAccountClickView.setOnClickListener(null);
    taobaoAccountClickView = null;
    naughtyValueClickView.setOnClickListener(null);
    naughtyValueClickView = null;
    taobaoGradeClickView.setOnClickListener(null);
    taobaoGradeClickView = null;
    sesameCreditClickView.setOnClickListener(null);
    sesameCreditClickView = null;
    jdAccountClickView.setOnClickListener(null);
    jdAccountClickView = null;
    pddAccountClickView.setOnClickListener(null);
    pddAccountClickView = null;
  }
}
