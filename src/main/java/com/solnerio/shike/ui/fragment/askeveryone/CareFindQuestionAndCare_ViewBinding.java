/*
 * Looks up tv_question and tv_title_name in the fragment's view and stores them in its tvQuestion
 * and tvTitleName fields. unbind nulls both, and a second call throws because the stored target is
 * cleared on the first.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class CareFindQuestionAndCare_ViewBinding implements Unbinder {
  private CareFindQuestionAndCare target;

  public CareFindQuestionAndCare_ViewBinding(CareFindQuestionAndCare target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    CareFindQuestionAndCare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvTitleName = null;
  }
}
