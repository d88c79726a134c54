/*
 * Looks up the fragment's title and question TextViews by id in the given root view and assigns
 * them to its fields, then nulls them again on unbind. findRequiredViewAsType throws when a view
 * is absent or has another type, so the layout must contain both ids.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AskAppointFragment_ViewBinding implements Unbinder {
  private AskAppointFragment target;

  public AskAppointFragment_ViewBinding(AskAppointFragment target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
  }

  @Override
  public void unbind() {
    AskAppointFragment target = this.target;
    // Clearing target first makes the binding one-shot: any later unbind fails here instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tv_question = null;
  }
}
