/*
 * Binds UnionLoginInputPhoneActivity's switcher, phone field and next-step button, and sends
 * next-step and back clicks to its onViewClicked through debouncing listeners. The one-argument
 * constructor uses the activity's decor view as the lookup root. unbind nulls the target's fields,
 * detaches both listeners and throws if called a second time.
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

import com.solnerio.shike.R;
import com.solnerio.shike.widget.ClearEditText;

@UiThread
public class UnionLoginInputPhoneActivity_ViewBinding implements Unbinder {
  private UnionLoginInputPhoneActivity target;

  private View view7f09044a;

  private View view7f0904fd;

  @UiThread
  public UnionLoginInputPhoneActivity_ViewBinding(UnionLoginInputPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnionLoginInputPhoneActivity_ViewBinding(final UnionLoginInputPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or has another type.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ImageSwitcher.class);
    target.edtPhoneNo = Utils.findRequiredViewAsType(source, R.id.edtPhoneNo, "field 'edtPhoneNo'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    view7f0904fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image is bound only for clicks and has no field on the activity.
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
    UnionLoginInputPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
    target.edtPhoneNo = null;
    target.tvNextStep = null;

    // Removing the listeners drops their reference to the activity.
    view7f0904fd.setOnClickListener(null);
    view7f0904fd = null;
    view7f09044a.setOnClickListener(null);
    view7f09044a = null;
  }
}
