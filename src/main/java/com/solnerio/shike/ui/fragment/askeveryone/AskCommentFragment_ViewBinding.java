/*
 * Looks up the fragment's title TextView by id in the given root view and clears it on unbind.
 * findRequiredViewAsType throws if the view is missing or is not a TextView.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AskCommentFragment_ViewBinding implements Unbinder {
  private AskCommentFragment target;

  public AskCommentFragment_ViewBinding(AskCommentFragment target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    AskCommentFragment target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
  }
}
