/*
 * Assigns the two TextViews of FindGoogsCartFragment from the source view and clears them on
 * unbind. No click listeners are bound.
 */
package com.solnerio.shike.ui.fragment.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class FindGoogsCartFragment_ViewBinding implements Unbinder {
  private FindGoogsCartFragment target;

  public FindGoogsCartFragment_ViewBinding(FindGoogsCartFragment target, View source) {
    this.target = target;

    target.tvSerch = Utils.findRequiredViewAsType(source, R.id.tv_serch, "field 'tvSerch'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FindGoogsCartFragment target = this.target;
    // Calling unbind twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerch = null;
    target.tvTitle = null;
  }
}
