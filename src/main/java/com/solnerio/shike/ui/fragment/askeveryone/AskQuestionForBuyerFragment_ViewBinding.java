/*
 * Binds the title TextView into AskQuestionForBuyerFragment by id and nulls it again on unbind.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AskQuestionForBuyerFragment_ViewBinding implements Unbinder {
  private AskQuestionForBuyerFragment target;

  public AskQuestionForBuyerFragment_ViewBinding(AskQuestionForBuyerFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    AskQuestionForBuyerFragment target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
  }
}
