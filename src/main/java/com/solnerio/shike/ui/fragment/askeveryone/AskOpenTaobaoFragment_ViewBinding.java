/*
 * Binds the title TextView into AskOpenTaobaoFragment by id and nulls it again on unbind.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AskOpenTaobaoFragment_ViewBinding implements Unbinder {
  private AskOpenTaobaoFragment target;

  public AskOpenTaobaoFragment_ViewBinding(AskOpenTaobaoFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a TextView.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    AskOpenTaobaoFragment target = this.target;
    // target is nulled below, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
  }
}
