/*
 * Binds the views of PhoneRegisterOrLoginInputPhoneCodeActivity from its inflated layout into the
 * activity's fields. It sends clicks on the resend, next-step and back views to the activity's
 * single onViewClicked method, which tells them apart by view id. Every lookup is required, so the
 * constructor must run after the layout is set. unbind reverses the work and may run only once.
 */
package com.solnerio.shike.ui.login.phoneregisterorlogin;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.solnerio.shike.R;

public class PhoneRegisterOrLoginInputPhoneCodeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private PhoneRegisterOrLoginInputPhoneCodeActivity target;

  /**
   * These views are kept only so unbind can detach the listeners set on them.
   */
  private View tvSendAgainView;
  private View tvNextStepView;
  private View imgGoBackView;

  public PhoneRegisterOrLoginInputPhoneCodeActivity_ViewBinding(
      PhoneRegisterOrLoginInputPhoneCodeActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneRegisterOrLoginInputPhoneCodeActivity_ViewBinding(
      final PhoneRegisterOrLoginInputPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has a
    // different type.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ImageSwitcher.class);
    target.tvPhoneCodeSendSuc = Utils.findRequiredViewAsType(source, R.id.tvPhoneCodeSendSuc, "field 'tvPhoneCodeSendSuc'", TextView.class);
    target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edtPhoneCode, "field 'edtPhoneCode'", VerificationCodeEditText.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSendAgain, "field 'tvSendAgain' and method 'onViewClicked'");
    target.tvSendAgain = Utils.castView(view, R.id.tvSendAgain, "field 'tvSendAgain'", TextView.class);
    tvSendAgainView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.imgGoBack, "method 'onViewClicked'");
    imgGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneRegisterOrLoginInputPhoneCodeActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
    target.tvPhoneCodeSendSuc = null;
    target.edtPhoneCode = null;
    target.tvCountDown = null;
    target.tvSendAgain = null;
    target.tvNextStep = null;

    // Detaching the listeners stops the views from calling back into an activity that has been
    // released.
    tvSendAgainView.setOnClickListener(null);
    tvSendAgainView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    imgGoBackView.setOnClickListener(null);
    imgGoBackView = null;
  }
}
