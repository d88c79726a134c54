/*
 * Binds the views of SetOrModifyPwdInputPhoneCodeActivity and routes clicks on the resend and next
 * views to onViewClicked, which branches on the view id. All lookups are required, and unbind
 * clears both the fields and the listeners exactly once.
 */
package com.solnerio.shike.ui.login.setpwd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.solnerio.shike.R;

public class SetOrModifyPwdInputPhoneCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the binding has already been released.
   */
  private SetOrModifyPwdInputPhoneCodeActivity target;

  private View tvSendAgainView;
  private View tvNextStepView;

  public SetOrModifyPwdInputPhoneCodeActivity_ViewBinding(
      SetOrModifyPwdInputPhoneCodeActivity target) {
    // Uses the decor view, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public SetOrModifyPwdInputPhoneCodeActivity_ViewBinding(
      final SetOrModifyPwdInputPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description when the id is missing or the view's
    // type differs.
    target.tvPhoneCodeSendSuc = Utils.findRequiredViewAsType(source, R.id.tvPhoneCodeSendSuc, "field 'tvPhoneCodeSendSuc'", TextView.class);
    target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edtPhoneCode, "field 'edtPhoneCode'", VerificationCodeEditText.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSendAgain, "field 'tvSendAgain' and method 'onViewClicked'");
    target.tvSendAgain = Utils.castView(view, R.id.tvSendAgain, "field 'tvSendAgain'", TextView.class);
    tvSendAgainView = view;
    // Debounced, so rapid repeated taps on resend or next are dropped rather than sending two
    // requests.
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
  }

  @Override
  public void unbind() {
    SetOrModifyPwdInputPhoneCodeActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneCodeSendSuc = null;
    target.edtPhoneCode = null;
    target.tvCountDown = null;
    target.tvSendAgain = null;
    target.tvNextStep = null;

    // Removes the listeners so the views stop referring to the activity.
    tvSendAgainView.setOnClickListener(null);
    tvSendAgainView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
