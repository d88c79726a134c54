/*
 * Binds the code-entry screen's views into its activity fields and routes the resend and next-step
 * clicks to its onViewClicked(View). The two clickable views are kept in private fields so that
 * unbind can remove their listeners after clearing the activity's fields; a second unbind throws
 * IllegalStateException.
 */
package com.solnerio.shike.ui.mine.mySolnerio.personalInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.solnerio.shike.R;

public class BindPhoneInputPhoneCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats null as "already cleared".
   */
  private BindPhoneInputPhoneCodeActivity target;

  /**
   * Kept so unbind can detach the resend listener after the activity's tvSendAgain field is
   * nulled.
   */
  private View boundSendAgain;

  private View boundNextStep;

  /**
   * Uses the window's decor view, so the activity's layout has to be set first.
   */
  public BindPhoneInputPhoneCodeActivity_ViewBinding(BindPhoneInputPhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneInputPhoneCodeActivity_ViewBinding(final BindPhoneInputPhoneCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPhoneCodeSendSuc = Utils.findRequiredViewAsType(source, R.id.tvPhoneCodeSendSuc, "field 'tvPhoneCodeSendSuc'", TextView.class);
    target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edtPhoneCode, "field 'edtPhoneCode'", VerificationCodeEditText.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    // The view is found once and used both for the typed field and for the debounced click
    // listener, which stops a double tap from requesting two codes.
    view = Utils.findRequiredView(source, R.id.tvSendAgain, "field 'tvSendAgain' and method 'onViewClicked'");
    target.tvSendAgain = Utils.castView(view, R.id.tvSendAgain, "field 'tvSendAgain'", TextView.class);
    boundSendAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Next step shares the single onViewClicked(View) handler; the activity separates the two by
    // id.
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    boundNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneInputPhoneCodeActivity target = this.target;
    // Prevents a second unbind from running on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneCodeSendSuc = null;
    target.edtPhoneCode = null;
    target.tvCountDown = null;
    target.tvSendAgain = null;
    target.tvNextStep = null;

    // Removing the listeners drops the anonymous listeners that capture the activity.
    boundSendAgain.setOnClickListener(null);
    boundSendAgain = null;
    boundNextStep.setOnClickListener(null);
    boundNextStep = null;
  }
}
