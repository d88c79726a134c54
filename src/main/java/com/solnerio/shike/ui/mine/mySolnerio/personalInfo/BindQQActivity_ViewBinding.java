/*
 * Wires BindQQActivity's QQ field and submit button from its layout and sends debounced submit
 * taps to onViewClicked. The constructor fills the activity's fields by id. unbind clears them and
 * the button's listener, and a second unbind call throws IllegalStateException.
 */
package com.solnerio.shike.ui.mine.mySolnerio.personalInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class BindQQActivity_ViewBinding implements Unbinder {
  private BindQQActivity target;

  private View tvSubmitView;

  @UiThread
  public BindQQActivity_ViewBinding(BindQQActivity target) {
    // Looks the views up under the window decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindQQActivity_ViewBinding(final BindQQActivity target, View source) {
    this.target = target;

    View view;
    target.edtQQ = Utils.findRequiredViewAsType(source, R.id.edtQQ, "field 'edtQQ'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    // Kept separately because unbind nulls target.tvSubmit before it uses this view to detach the
    // listener.
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindQQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtQQ = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
