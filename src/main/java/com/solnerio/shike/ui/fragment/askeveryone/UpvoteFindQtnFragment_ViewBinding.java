/*
 * Binds the question and title TextViews of an UpvoteFindQtnFragment from its root view. unbind
 * clears those fields so the fragment stops holding the views.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class UpvoteFindQtnFragment_ViewBinding implements Unbinder {
  private UpvoteFindQtnFragment target;

  public UpvoteFindQtnFragment_ViewBinding(UpvoteFindQtnFragment target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    UpvoteFindQtnFragment target = this.target;
    // A second unbind call throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvTitleName = null;
  }
}
