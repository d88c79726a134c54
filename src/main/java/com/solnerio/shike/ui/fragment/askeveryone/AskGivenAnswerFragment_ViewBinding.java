/*
 * Binds four views from an inflated layout into fields of AskGivenAnswerFragment: the constructor
 * looks up each view by id and casts it, and unbind nulls the same fields and forgets the
 * fragment.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AskGivenAnswerFragment_ViewBinding implements Unbinder {
  private AskGivenAnswerFragment target;

  public AskGivenAnswerFragment_ViewBinding(AskGivenAnswerFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, so the layout must
    // contain all four.
    target.edWriteDes = Utils.findRequiredViewAsType(source, R.id.ed_write_des, "field 'edWriteDes'", EditText.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvContainkey = Utils.findRequiredViewAsType(source, R.id.tv_containkey, "field 'tvContainkey'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
  }

  @Override
  public void unbind() {
    AskGivenAnswerFragment target = this.target;
    // target is nulled below, so a second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edWriteDes = null;
    target.tvTitleName = null;
    target.tvContainkey = null;
    target.tvGold = null;
  }
}
