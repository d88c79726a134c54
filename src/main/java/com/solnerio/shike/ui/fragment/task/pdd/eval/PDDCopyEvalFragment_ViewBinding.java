/*
 * Connects PDDCopyEvalFragment to its layout. The constructor looks up the comment field and the
 * title by id, writes them into the fragment, and makes the copy area call onViewClicked. unbind
 * reverses all of this and works only once per binding.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDCopyEvalFragment_ViewBinding implements Unbinder {
  private PDDCopyEvalFragment target;

  private View llCopyView;

  public PDDCopyEvalFragment_ViewBinding(final PDDCopyEvalFragment target, View source) {
    this.target = target;

    View view;
    target.edEvalContent = Utils.findRequiredViewAsType(source, R.id.ed_eval_content, "field 'edEvalContent'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Kept in llCopyView only so unbind can detach the listener; the lookup fails with an error
    // naming onViewClicked if the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onViewClicked'");
    llCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PDDCopyEvalFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edEvalContent = null;
    target.tvTitle = null;

    llCopyView.setOnClickListener(null);
    llCopyView = null;
  }
}
