/*
 * Connects AccountSetPwdActivity to its layout by filling the two password fields, the error text
 * and the next button. It routes clicks on the next button and on both visibility toggles to
 * onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.solnerio.shike.ui.login.setpwd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.ClearEditText;

public class AccountSetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private AccountSetPwdActivity target;

  private View tvNextStepView;
  private View imgPwdStyleView;
  private View imgConfirmPwdStyleView;

  public AccountSetPwdActivity_ViewBinding(AccountSetPwdActivity target) {
    // Looks views up in the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSetPwdActivity_ViewBinding(final AccountSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the named class.
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", ClearEditText.class);
    target.edtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edtConfirmPwd, "field 'edtConfirmPwd'", ClearEditText.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    // Debounced, so a quick second tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toggle images have no field in the activity; they are bound only for clicks, and their
    // own selected state carries the visibility flag.
    view = Utils.findRequiredView(source, R.id.ImgPwdStyle, "method 'onViewClicked'");
    imgPwdStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImgConfirmPwdStyle, "method 'onViewClicked'");
    imgConfirmPwdStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSetPwdActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPwd = null;
    target.edtConfirmPwd = null;
    target.tvErrorMessage = null;
    target.tvNextStep = null;

    // The listeners are removed so the views no longer hold the activity.
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    imgPwdStyleView.setOnClickListener(null);
    imgPwdStyleView = null;
    imgConfirmPwdStyleView.setOnClickListener(null);
    imgConfirmPwdStyleView = null;
  }
}
