/*
 * Looks up the activity's views from a root view and assigns them to its package-private fields.
 * It routes clicks on the complete button and the back image to onViewClicked through debouncing
 * listeners. unbind reverses this exactly once, clearing the fields and listeners and rejecting a
 * second call.
 */
package com.solnerio.shike.ui.login;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.ClearEditText;

public class PerfectResisterInfoActivity_ViewBinding implements Unbinder {
  private PerfectResisterInfoActivity target;

  private View tvCompleteView;
  private View imgGoBackView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found.
   */
  public PerfectResisterInfoActivity_ViewBinding(PerfectResisterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectResisterInfoActivity_ViewBinding(final PerfectResisterInfoActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or has another type, so
    // the layout and these fields must stay in step.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ImageSwitcher.class);
    target.edtInviteCode = Utils.findRequiredViewAsType(source, R.id.edtInviteCode, "field 'edtInviteCode'", ClearEditText.class);
    target.edtQQ = Utils.findRequiredViewAsType(source, R.id.edtQQ, "field 'edtQQ'", ClearEditText.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", TextView.class);
    // Kept so unbind can detach its click listener later.
    tvCompleteView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one's debounce
    // resets, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field in the activity and is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.imgGoBack, "method 'onViewClicked'");
    imgGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectResisterInfoActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
    target.edtInviteCode = null;
    target.edtQQ = null;
    target.tvErrorMessage = null;
    target.tvComplete = null;

    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    imgGoBackView.setOnClickListener(null);
    imgGoBackView = null;
  }
}
