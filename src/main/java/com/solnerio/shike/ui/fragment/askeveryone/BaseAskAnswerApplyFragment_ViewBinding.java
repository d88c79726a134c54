/*
 * Binds BaseAskAnswerApplyFragment's layout field to the LinearLayout with id ll_addflayout, and
 * unbind clears that field again. A second unbind throws IllegalStateException because the first
 * call nulls the stored target.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class BaseAskAnswerApplyFragment_ViewBinding implements Unbinder {
  private BaseAskAnswerApplyFragment target;

  public BaseAskAnswerApplyFragment_ViewBinding(BaseAskAnswerApplyFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_addflayout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseAskAnswerApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}
