/*
 * Connects SetPwdFirstActivity to its layout. The constructor looks up each required view, assigns
 * the activity's view fields, and routes clicks on the next-step, back and two eye-toggle views to
 * onViewClicked. The click views are kept in fields so that unbind can detach their listeners and
 * clear every reference, after which this binder cannot be used again.
 */
package com.solnerio.shike.ui.login.setpwd;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.ClearEditText;

public class SetPwdFirstActivity_ViewBinding implements Unbinder {
  private SetPwdFirstActivity target;

  private View tvNextStepView;
  private View imgGoBackView;
  private View imgPwdStyleView;
  private View imgConfirmPwdStyleView;

  public SetPwdFirstActivity_ViewBinding(SetPwdFirstActivity target) {
    // When only the activity is given, lookups start from its window's decor view, so the whole
    // content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SetPwdFirstActivity_ViewBinding(final SetPwdFirstActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the id is missing or the view has
    // the wrong type, rather than leaving a null field.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ImageSwitcher.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", ClearEditText.class);
    target.edtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edtConfirmPwd, "field 'edtConfirmPwd'", ClearEditText.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on next step does
    // not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgGoBack, "method 'onViewClicked'");
    imgGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SetPwdFirstActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
    target.edtPwd = null;
    target.edtConfirmPwd = null;
    target.tvErrorMessage = null;
    target.tvNextStep = null;

    // Clearing the listeners releases the anonymous handlers, which hold the activity through
    // target.
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    imgGoBackView.setOnClickListener(null);
    imgGoBackView = null;
    imgPwdStyleView.setOnClickListener(null);
    imgPwdStyleView = null;
    imgConfirmPwdStyleView.setOnClickListener(null);
    imgConfirmPwdStyleView = null;
  }
}
