/*
 * Binds the answer EditText and the title TextView into AskInputAnswerFragment by id, and nulls
 * both fields on unbind.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AskInputAnswerFragment_ViewBinding implements Unbinder {
  private AskInputAnswerFragment target;

  public AskInputAnswerFragment_ViewBinding(AskInputAnswerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.edWriteDes = Utils.findRequiredViewAsType(source, R.id.ed_write_des, "field 'edWriteDes'", EditText.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    AskInputAnswerFragment target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edWriteDes = null;
    target.tvTitleName = null;
  }
}
