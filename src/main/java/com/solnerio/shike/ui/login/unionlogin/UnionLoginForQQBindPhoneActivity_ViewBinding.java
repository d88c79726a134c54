/*
 * Connects the activity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view in a root view, stores it in the target, and gives the three
 * clickable views debounced listeners that all call onViewClicked. unbind reverses this and may be
 * called only once.
 */
package com.solnerio.shike.ui.login.unionlogin;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.solnerio.shike.R;

/**
 * Keeps the three clickable views in fields so unbind can detach their listeners later.
 */
public class UnionLoginForQQBindPhoneActivity_ViewBinding implements Unbinder {
  private UnionLoginForQQBindPhoneActivity target;

  private View view2131232416;

  private View view2131232364;

  private View view2131231318;

  /**
   * Uses the window's decor view as the lookup root, so every view in the activity's layout can be
   * found.
   */
  public UnionLoginForQQBindPhoneActivity_ViewBinding(
      UnionLoginForQQBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnionLoginForQQBindPhoneActivity_ViewBinding(
      final UnionLoginForQQBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ImageSwitcher.class);
    target.tvPhoneCodeSendSuc = Utils.findRequiredViewAsType(source, R.id.tvPhoneCodeSendSuc, "field 'tvPhoneCodeSendSuc'", TextView.class);
    target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edtPhoneCode, "field 'edtPhoneCode'", VerificationCodeEditText.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    // The required lookups fail as soon as a view is missing or has the wrong type, instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.tvSendAgain, "field 'tvSendAgain' and method 'onViewClicked'");
    target.tvSendAgain = Utils.castView(view, R.id.tvSendAgain, "field 'tvSendAgain'", TextView.class);
    view2131232416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    view2131232364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image is not stored on the target; only its click is bound.
    view = Utils.findRequiredView(source, R.id.imgGoBack, "method 'onViewClicked'");
    view2131231318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnionLoginForQQBindPhoneActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
    target.tvPhoneCodeSendSuc = null;
    target.edtPhoneCode = null;
    target.tvCountDown = null;
    target.tvSendAgain = null;
    target.tvNextStep = null;

    // Removing the listeners lets go of the anonymous listeners that reference the activity.
    view2131232416.setOnClickListener(null);
    view2131232416 = null;
    view2131232364.setOnClickListener(null);
    view2131232364 = null;
    view2131231318.setOnClickListener(null);
    view2131231318 = null;
  }
}
