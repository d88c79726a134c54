/*
 * Binds the apply activity's text, bar and submit views from the layout, routes debounced clicks
 * on ll_layout to onViewClicked, and clears all of these again in unbind.
 */
package com.solnerio.shike.ui.activity.task.askanswer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AskAnswerApplyActivity_ViewBinding implements Unbinder {
  private AskAnswerApplyActivity target;

  private View llLayoutView;

  public AskAnswerApplyActivity_ViewBinding(AskAnswerApplyActivity target) {
    // With no source view given, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AskAnswerApplyActivity_ViewBinding(final AskAnswerApplyActivity target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    View view;
    // ll_layout fills the lllayout field and is also the click target, so the whole submit bar
    // reacts to taps.
    view = Utils.findRequiredView(source, R.id.ll_layout, "field 'lllayout' and method 'onViewClicked'");
    target.lllayout = Utils.castView(view, R.id.ll_layout, "field 'lllayout'", LinearLayout.class);
    llLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  public void unbind() {
    AskAnswerApplyActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.lllayout = null;
    target.submit = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    llLayoutView.setOnClickListener(null);
    llLayoutView = null;
  }
}
