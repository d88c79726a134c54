/*
 * Binds UnionLoginForWechatBindPhoneActivity's annotated view fields and sends clicks on resend,
 * next step and back to its onViewClicked, following ButterKnife's Unbinder contract. The
 * one-argument constructor binds against the activity's decor view. Each clickable view is kept in
 * a field so unbind can detach its listener. unbind clears the target's fields and can run only
 * once.
 */
package com.solnerio.shike.ui.login.unionlogin;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.solnerio.shike.R;

@UiThread
public class UnionLoginForWechatBindPhoneActivity_ViewBinding implements Unbinder {
  private UnionLoginForWechatBindPhoneActivity target;

  private View view7f09044a;

  private View view7f0904fb;

  private View view7f0904fd;

  @UiThread
  public UnionLoginForWechatBindPhoneActivity_ViewBinding(
      UnionLoginForWechatBindPhoneActivity target) {
    // The decor view is the lookup root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnionLoginForWechatBindPhoneActivity_ViewBinding(
      final UnionLoginForWechatBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
    // contain every id.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ImageSwitcher.class);
    target.tvPhoneCodeSendSuc = Utils.findRequiredViewAsType(source, R.id.tvPhoneCodeSendSuc, "field 'tvPhoneCodeSendSuc'", TextView.class);
    target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edtPhoneCode, "field 'edtPhoneCode'", VerificationCodeEditText.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSendAgain, "field 'tvSendAgain' and method 'onViewClicked'");
    target.tvSendAgain = Utils.castView(view, R.id.tvSendAgain, "field 'tvSendAgain'", TextView.class);
    view7f0904fb = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    view7f0904fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.imgGoBack, "method 'onViewClicked'");
    view7f09044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionLoginForWechatBindPhoneActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
    target.tvPhoneCodeSendSuc = null;
    target.edtPhoneCode = null;
    target.tvCountDown = null;
    target.tvSendAgain = null;
    target.tvNextStep = null;

    // Listeners are removed so the views no longer hold references to the activity.
    view7f0904fb.setOnClickListener(null);
    view7f0904fb = null;
    view7f0904fd.setOnClickListener(null);
    view7f0904fd = null;
    view7f09044a.setOnClickListener(null);
    view7f09044a = null;
  }
}
