/*
 * Binds the title and question TextViews into AskQuestionCopyTextFragment and routes clicks on the
 * copy button to onViewClicked. unbind nulls both fields, detaches the click listener and drops
 * the button reference.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AskQuestionCopyTextFragment_ViewBinding implements Unbinder {
  private AskQuestionCopyTextFragment target;

  private View btnCopyAnswer;

  public AskQuestionCopyTextFragment_ViewBinding(final AskQuestionCopyTextFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_copy_answer, "method 'onViewClicked'");
    // Kept so unbind can remove the listener from this button later.
    btnCopyAnswer = view;
    // DebouncingOnClickListener ignores further clicks that arrive too soon after an accepted one,
    // so a double tap copies and launches only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AskQuestionCopyTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvQuestion = null;

    // Detaching the listener stops it from calling onViewClicked on a fragment whose views have
    // been cleared.
    btnCopyAnswer.setOnClickListener(null);
    btnCopyAnswer = null;
  }
}
