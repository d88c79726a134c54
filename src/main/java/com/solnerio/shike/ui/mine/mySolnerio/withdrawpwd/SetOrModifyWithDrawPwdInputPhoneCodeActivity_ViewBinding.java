/*
 * Connects the phone-code screen's layout to its fields: each view is looked up by id under a root
 * view, cast and stored on the activity. The resend and next-step views get debounced listeners
 * that forward to onViewClicked. Those two clickable views are also kept here so unbind can detach
 * their listeners and clear every field, after which the binding cannot be reused.
 */
package com.solnerio.shike.ui.mine.mySolnerio.withdrawpwd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.solnerio.shike.R;

public class SetOrModifyWithDrawPwdInputPhoneCodeActivity_ViewBinding implements Unbinder {
  private SetOrModifyWithDrawPwdInputPhoneCodeActivity target;

  private View view2131232416;

  private View view2131232364;

  public SetOrModifyWithDrawPwdInputPhoneCodeActivity_ViewBinding(
      SetOrModifyWithDrawPwdInputPhoneCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetOrModifyWithDrawPwdInputPhoneCodeActivity_ViewBinding(
      final SetOrModifyWithDrawPwdInputPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent from the
    // layout.
    target.tvPhoneCodeSendSuc = Utils.findRequiredViewAsType(source, R.id.tvPhoneCodeSendSuc, "field 'tvPhoneCodeSendSuc'", TextView.class);
    target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edtPhoneCode, "field 'edtPhoneCode'", VerificationCodeEditText.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSendAgain, "field 'tvSendAgain' and method 'onViewClicked'");
    target.tvSendAgain = Utils.castView(view, R.id.tvSendAgain, "field 'tvSendAgain'", TextView.class);
    view2131232416 = view;
    // Debouncing drops a click that follows too closely after another, so one tap does not send
    // two requests.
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
  }

  @Override
  public void unbind() {
    SetOrModifyWithDrawPwdInputPhoneCodeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneCodeSendSuc = null;
    target.edtPhoneCode = null;
    target.tvCountDown = null;
    target.tvSendAgain = null;
    target.tvNextStep = null;

    // Removing the listeners drops their reference to the activity.
    view2131232416.setOnClickListener(null);
    view2131232416 = null;
    view2131232364.setOnClickListener(null);
    view2131232364 = null;
  }
}
