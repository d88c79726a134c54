/*
 * Wires the phone-code screen's views into ForgetPwdInputPhoneCodeActivity fields and sends clicks
 * on the resend, next-step and back controls to its single onViewClicked method, which tells them
 * apart by view id. Each lookup requires its id and type to exist in the layout, so a missing view
 * fails at construction. unbind reverses every field and listener and may run only once.
 */
package com.solnerio.shike.ui.login.forgetpwd;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.solnerio.shike.R;

public class ForgetPwdInputPhoneCodeActivity_ViewBinding implements Unbinder {
  private ForgetPwdInputPhoneCodeActivity target;

  /**
   * Kept so unbind can detach the listener; the activity also holds this same view as tvSendAgain.
   */
  private View tvSendAgainView;

  private View tvNextStepView;

  /**
   * The back image has no activity field, so this reference is the only handle unbind has to clear
   * its listener.
   */
  private View imgGoBackView;

  public ForgetPwdInputPhoneCodeActivity_ViewBinding(ForgetPwdInputPhoneCodeActivity target) {
    // Searches the whole window, through its decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdInputPhoneCodeActivity_ViewBinding(final ForgetPwdInputPhoneCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description only appears in the exception thrown when the id is missing or the
    // view has another class.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ImageSwitcher.class);
    target.tvPhoneCodeSendSuc = Utils.findRequiredViewAsType(source, R.id.tvPhoneCodeSendSuc, "field 'tvPhoneCodeSendSuc'", TextView.class);
    target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edtPhoneCode, "field 'edtPhoneCode'", VerificationCodeEditText.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSendAgain, "field 'tvSendAgain' and method 'onViewClicked'");
    target.tvSendAgain = Utils.castView(view, R.id.tvSendAgain, "field 'tvSendAgain'", TextView.class);
    tvSendAgainView = view;
    // The debouncing listener drops repeat taps that arrive before it resets, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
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
  }

  @Override
  public void unbind() {
    ForgetPwdInputPhoneCodeActivity target = this.target;
    // Calling unbind a second time fails here instead of dereferencing the view references nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
    target.tvPhoneCodeSendSuc = null;
    target.edtPhoneCode = null;
    target.tvCountDown = null;
    target.tvSendAgain = null;
    target.tvNextStep = null;

    // With the listeners removed, the views no longer call back into the activity after unbinding.
    tvSendAgainView.setOnClickListener(null);
    tvSendAgainView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    imgGoBackView.setOnClickListener(null);
    imgGoBackView = null;
  }
}
