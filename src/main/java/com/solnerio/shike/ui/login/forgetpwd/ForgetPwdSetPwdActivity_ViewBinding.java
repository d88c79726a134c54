/*
 * Connects ForgetPwdSetPwdActivity's annotated fields to the views in its layout. It sends clicks
 * on the next-step, back and two show-password icons to onViewClicked, which switches on the
 * clicked id. Each lookup requires its id and class to be present, so a layout change that drops
 * one fails at construction. unbind clears fields and listeners and throws if called again.
 */
package com.solnerio.shike.ui.login.forgetpwd;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.ClearEditText;

public class ForgetPwdSetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdSetPwdActivity target;

  /**
   * The same view as target.tvNextStep, kept here so unbind can detach its listener after the
   * field is nulled.
   */
  private View nextStepView;

  private View imgGoBackView;

  /**
   * The two eye icons have no activity fields; these references exist only so unbind can remove
   * their listeners.
   */
  private View imgPwdStyleView;

  private View imgConfirmPwdStyleView;

  public ForgetPwdSetPwdActivity_ViewBinding(ForgetPwdSetPwdActivity target) {
    // Uses the decor view as the search root, so any view in the window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdSetPwdActivity_ViewBinding(final ForgetPwdSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each description string is used only in the exception message when the view is missing or of
    // the wrong class.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ImageSwitcher.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", ClearEditText.class);
    target.edtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edtConfirmPwd, "field 'edtConfirmPwd'", ClearEditText.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    nextStepView = view;
    // Debouncing drops repeat taps before it resets, so a quick double tap on next step reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgGoBack, "method 'onViewClicked'");
    imgGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImgPwdStyle, "method 'onViewClicked'");
    imgPwdStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImgConfirmPwdStyle, "method 'onViewClicked'");
    imgConfirmPwdStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdSetPwdActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the listener views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
    target.edtPwd = null;
    target.edtConfirmPwd = null;
    target.tvErrorMessage = null;
    target.tvNextStep = null;

    // With the listeners gone, later taps cannot call into the released activity.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    imgGoBackView.setOnClickListener(null);
    imgGoBackView = null;
    imgPwdStyleView.setOnClickListener(null);
    imgPwdStyleView = null;
    imgConfirmPwdStyleView.setOnClickListener(null);
    imgConfirmPwdStyleView = null;
  }
}
