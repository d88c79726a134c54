/*
 * Binds NoLoginApplySuccessActivity's inputs, text views and list to its layout and sends taps on
 * the login view to onViewClicked; unbind reverses this. The login view is not stored on the
 * activity, only in this class, so that unbind can remove its listener.
 */
package com.solnerio.shike.ui.activity.task.taskstep;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.SubRecclerView;

public class NoLoginApplySuccessActivity_ViewBinding implements Unbinder {
  private NoLoginApplySuccessActivity target;

  private View view7f09001b;

  public NoLoginApplySuccessActivity_ViewBinding(NoLoginApplySuccessActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NoLoginApplySuccessActivity_ViewBinding(final NoLoginApplySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view's type does
    // not match.
    target.tvLjTime = Utils.findRequiredViewAsType(source, R.id.tv_lj_time, "field 'tvLjTime'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edWriteSms = Utils.findRequiredViewAsType(source, R.id.ed_write_sms, "field 'edWriteSms'", EditText.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", SubRecclerView.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms_get, "field 'tvSms'", TextView.class);
    // This view is looked up only for its click handler, and a missing id fails at bind time; the
    // debouncing listener collapses rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.tv_qullty_login, "method 'onViewClicked'");
    view7f09001b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoLoginApplySuccessActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLjTime = null;
    target.edPhone = null;
    target.edWriteSms = null;
    target.recyclerContent = null;
    target.tvSms = null;

    // Detaching the listener drops its reference to the activity.
    view7f09001b.setOnClickListener(null);
    view7f09001b = null;
  }
}
