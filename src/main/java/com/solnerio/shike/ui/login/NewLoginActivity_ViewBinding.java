/*
 * Connects NewLoginActivity to its layout. The constructor looks up four views into the activity's
 * package-private fields and attaches a click listener to six more views, each of which forwards
 * to onViewClicked. DebouncingOnClickListener from ButterKnife drops repeated clicks that arrive
 * in quick succession. unbind undoes both steps and may run only once per binding.
 */
package com.solnerio.shike.ui.login;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class NewLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind is detected.
   */
  private NewLoginActivity target;

  /**
   * Each click view is kept so that unbind can detach its listener.
   */
  private View imgGoBackView;
  private View imgSolnerioLogoView;
  private View vWeChatLoginView;
  private View tvPhoneLoginView;
  private View llQQLoginView;
  private View llAccountLoginView;

  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequired helpers throw if an id is missing, and name the field or method
    // in the message.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ImageSwitcher.class);
    target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
    target.tvWelfareOfNewUser = Utils.findRequiredViewAsType(source, R.id.tvWelfareOfNewUser, "field 'tvWelfareOfNewUser'", TextView.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.vLine2, "field 'vLine2'");
    View view;
    imgGoBackView = view = Utils.findRequiredView(source, R.id.imgGoBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    imgSolnerioLogoView = view = Utils.findRequiredView(source, R.id.imgSolnerioLogo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    vWeChatLoginView = view = Utils.findRequiredView(source, R.id.vWeChatLogin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    tvPhoneLoginView = view = Utils.findRequiredView(source, R.id.tvPhoneLogin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    llQQLoginView = view = Utils.findRequiredView(source, R.id.llQQLogin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    llAccountLoginView = view = Utils.findRequiredView(source, R.id.llAccountLogin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewLoginActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
    target.vLine1 = null;
    target.tvWelfareOfNewUser = null;
    target.vLine2 = null;

    // Removing the listeners drops the references to target that the anonymous listeners hold.
    imgGoBackView.setOnClickListener(null);
    imgGoBackView = null;
    imgSolnerioLogoView.setOnClickListener(null);
    imgSolnerioLogoView = null;
    vWeChatLoginView.setOnClickListener(null);
    vWeChatLoginView = null;
    tvPhoneLoginView.setOnClickListener(null);
    tvPhoneLoginView = null;
    llQQLoginView.setOnClickListener(null);
    llQQLoginView = null;
    llAccountLoginView.setOnClickListener(null);
    llAccountLoginView = null;
  }
}
