/*
 * Binds the warning TextView into AskNoticeFragment by id and nulls it again on unbind.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AskNoticeFragment_ViewBinding implements Unbinder {
  private AskNoticeFragment target;

  public AskNoticeFragment_ViewBinding(AskNoticeFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a TextView.
    target.tvNotict = Utils.findRequiredViewAsType(source, R.id.tv_notict, "field 'tvNotict'", TextView.class);
  }

  @Override
  public void unbind() {
    AskNoticeFragment target = this.target;
    // target is cleared below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotict = null;
  }
}
