/*
 * Binds the title, answer input and reward views of a WriteAnswerFragment from its root view, and
 * throws if any view is missing or has another type. unbind sets those fields back to null.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class WriteAnswerFragment_ViewBinding implements Unbinder {
  private WriteAnswerFragment target;

  public WriteAnswerFragment_ViewBinding(WriteAnswerFragment target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.edAnswer = Utils.findRequiredViewAsType(source, R.id.ed_answer, "field 'edAnswer'", EditText.class);
    target.tv_get_gold = Utils.findRequiredViewAsType(source, R.id.tv_get_gold, "field 'tv_get_gold'", TextView.class);
  }

  @Override
  public void unbind() {
    WriteAnswerFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.edAnswer = null;
    target.tv_get_gold = null;
  }
}
