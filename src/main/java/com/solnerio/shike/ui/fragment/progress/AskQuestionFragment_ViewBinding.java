/*
 * Wires an AskQuestionFragment to the views of its inflated layout. The constructor looks up
 * fourteen required views and stores them in the fragment's fields. It then attaches a click
 * listener to four row views, and each listener forwards the tap to the fragment's onViewClicked.
 * unbind reverses this once: it nulls the fragment's fields and detaches the listeners, so the
 * binding no longer ties the fragment to the destroyed view tree. The constructor must run before
 * the fragment reads those fields, and unbind may be called only once per binding.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AskQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the fragment's fields. It is null after unbind, which is how a
   * second unbind call is detected.
   */
  private AskQuestionFragment target;

  /**
   * The four click-row views are kept only so that unbind can remove their listeners later.
   */
  private View rlAnswerContniueClick;

  private View rlAnswerCheckClick;

  private View rlAnswerRejectClick;

  private View rlAnwserPassClick;

  public AskQuestionFragment_ViewBinding(AskQuestionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is absent or the view has a different type, and the
    // message names the field. A layout lacking any of these ids cannot be bound.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refush, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvAnswerContniueNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_contniue_num, "field 'tvAnswerContniueNum'", TextView.class);
    target.tvAnswerContniueText = Utils.findRequiredViewAsType(source, R.id.tv_answer_contniue_text, "field 'tvAnswerContniueText'", TextView.class);
    target.llContinue = Utils.findRequiredViewAsType(source, R.id.ll_continue, "field 'llContinue'", LinearLayout.class);
    target.tvAnswerCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_check_num, "field 'tvAnswerCheckNum'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvAnswerRejectNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_reject_num, "field 'tvAnswerRejectNum'", TextView.class);
    target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    target.tvAnswerPassNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_pass_num, "field 'tvAnswerPassNum'", TextView.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    target.imAnswerContniue = Utils.findRequiredViewAsType(source, R.id.im_answer_contniue, "field 'imAnswerContniue'", ImageView.class);
    target.imAnswerCheck = Utils.findRequiredViewAsType(source, R.id.im_answer_check, "field 'imAnswerCheck'", ImageView.class);
    target.imAnswerReject = Utils.findRequiredViewAsType(source, R.id.im_answer_reject, "field 'imAnswerReject'", ImageView.class);
    target.imAnswerPass = Utils.findRequiredViewAsType(source, R.id.im_answer_pass, "field 'imAnswerPass'", ImageView.class);
    // findRequiredView returns a plain View because only click handling is needed. The description
    // string names the target method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_answer_contniue_click, "method 'onViewClicked'");
    rlAnswerContniueClick = view;
    // DebouncingOnClickListener ignores further taps until the main thread has run again after the
    // first, so a quick double tap toggles a section only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_answer_check_click, "method 'onViewClicked'");
    rlAnswerCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_answer_reject_click, "method 'onViewClicked'");
    rlAnswerRejectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_anwser_pass_click, "method 'onViewClicked'");
    rlAnwserPassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskQuestionFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding no longer references the fragment.
    this.target = null;

    target.refreshLayout = null;
    target.tvAnswerContniueNum = null;
    target.tvAnswerContniueText = null;
    target.llContinue = null;
    target.tvAnswerCheckNum = null;
    target.llCheck = null;
    target.tvAnswerRejectNum = null;
    target.llReject = null;
    target.tvAnswerPassNum = null;
    target.llPass = null;
    target.imAnswerContniue = null;
    target.imAnswerCheck = null;
    target.imAnswerReject = null;
    target.imAnswerPass = null;

    // The listeners are removed as well as the references, because each anonymous listener
    // captures target.
    rlAnswerContniueClick.setOnClickListener(null);
    rlAnswerContniueClick = null;
    rlAnswerCheckClick.setOnClickListener(null);
    rlAnswerCheckClick = null;
    rlAnswerRejectClick.setOnClickListener(null);
    rlAnswerRejectClick = null;
    rlAnwserPassClick.setOnClickListener(null);
    rlAnwserPassClick = null;
  }
}
