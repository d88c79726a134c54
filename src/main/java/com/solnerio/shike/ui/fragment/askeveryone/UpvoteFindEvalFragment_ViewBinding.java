/*
 * Fills UpvoteFindEvalFragment's tvEval and tvTitleName from the root view and fails if either id
 * is absent or is not a TextView. unbind clears them and allows only one call per binding.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class UpvoteFindEvalFragment_ViewBinding implements Unbinder {
  private UpvoteFindEvalFragment target;

  @UiThread
  public UpvoteFindEvalFragment_ViewBinding(UpvoteFindEvalFragment target, View source) {
    this.target = target;

    target.tvEval = Utils.findRequiredViewAsType(source, R.id.tv_eval, "field 'tvEval'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpvoteFindEvalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.tvEval = null;
    target.tvTitleName = null;
  }
}
