/*
 * Looks up the password-login screen's views in a given root view, stores six of them in the
 * activity's fields, and sends clicks from five of them to the activity's onViewClicked. The five
 * clickable views are also kept here so unbind() can detach their listeners. unbind() then nulls
 * every stored reference and may be called only once.
 */
package com.solnerio.shike.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.ClearEditText;

/**
 * Binds the views of PwdLoginActivity and routes its five clicks to onViewClicked. unbind() clears
 * them all again.
 */
public class PwdLoginActivity_ViewBinding implements Unbinder {
  private PwdLoginActivity target;

  /**
   * Kept so unbind() can remove the click listener; imgGoBack, tvForgetPwd and tvPhoneLogin are
   * not assigned to the activity and are held only through these fields.
   */
  private View ImgPwdStyeView;
  private View imgGoBackView;
  private View tvForgetPwdView;
  private View tvLoginView;
  private View tvPhoneLoginView;

  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    // With no root given, the activity's whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ImageSwitcher.class);
    target.edtPhoneNo = Utils.findRequiredViewAsType(source, R.id.edtPhoneNo, "field 'edtPhoneNo'", ClearEditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", EditText.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    View view;
    // findRequiredView fails with an exception naming this description when the id is missing from
    // the layout, so each of these ids must exist.
    view = Utils.findRequiredView(source, R.id.ImgPwdStye, "field 'ImgPwdStye' and method 'onViewClicked'");
    target.ImgPwdStye = Utils.castView(view, R.id.ImgPwdStye, "field 'ImgPwdStye'", ImageView.class);
    ImgPwdStyeView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread has
    // processed the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views only forward clicks; the activity gets no reference to them.
    view = Utils.findRequiredView(source, R.id.imgGoBack, "method 'onViewClicked'");
    imgGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'onViewClicked'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoneLogin, "method 'onViewClicked'");
    tvPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PwdLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
    target.edtPhoneNo = null;
    target.edtPwd = null;
    target.tvErrorMessage = null;
    target.ImgPwdStye = null;
    target.tvLogin = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound activity.
    ImgPwdStyeView.setOnClickListener(null);
    ImgPwdStyeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    imgGoBackView.setOnClickListener(null);
    imgGoBackView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvPhoneLoginView.setOnClickListener(null);
    tvPhoneLoginView = null;
  }
}
