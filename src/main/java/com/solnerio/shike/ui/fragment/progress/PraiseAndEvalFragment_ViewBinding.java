/*
 * Connects PraiseAndEvalFragment to its layout: the constructor looks up each view by resource id,
 * stores it in the fragment's fields, and routes clicks on the four section header rows to
 * onViewClicked. unbind reverses this by nulling those fields and removing the four click
 * listeners, so the fragment must not touch its views afterwards.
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

public class PraiseAndEvalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PraiseAndEvalFragment target;

  /**
   * The four header views are kept only so unbind can remove their listeners.
   */
  private View view2131231953;

  private View view2131231952;

  private View view2131231955;

  private View view2131231956;

  public PraiseAndEvalFragment_ViewBinding(final PraiseAndEvalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout that drops one of these ids fails at bind time rather than later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refush, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.imAnswerContniue = Utils.findRequiredViewAsType(source, R.id.im_answer_contniue, "field 'imAnswerContniue'", ImageView.class);
    target.tvAnswerContniueNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_contniue_num, "field 'tvAnswerContniueNum'", TextView.class);
    target.tvAnswerContniueText = Utils.findRequiredViewAsType(source, R.id.tv_answer_contniue_text, "field 'tvAnswerContniueText'", TextView.class);
    target.llContinue = Utils.findRequiredViewAsType(source, R.id.ll_continue, "field 'llContinue'", LinearLayout.class);
    target.imAnswerCheck = Utils.findRequiredViewAsType(source, R.id.im_answer_check, "field 'imAnswerCheck'", ImageView.class);
    target.tvAnswerCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_check_num, "field 'tvAnswerCheckNum'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.imAnswerReject = Utils.findRequiredViewAsType(source, R.id.im_answer_reject, "field 'imAnswerReject'", ImageView.class);
    target.tvAnswerRejectNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_reject_num, "field 'tvAnswerRejectNum'", TextView.class);
    target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    target.imAnswerPass = Utils.findRequiredViewAsType(source, R.id.im_answer_pass, "field 'imAnswerPass'", ImageView.class);
    target.tvAnswerPassNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_pass_num, "field 'tvAnswerPassNum'", TextView.class);
    target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    // Each header gets a DebouncingOnClickListener, which filters rapid repeat clicks before
    // passing the tapped view to onViewClicked, whose id selects the section to toggle.
    view = Utils.findRequiredView(source, R.id.rl_answer_contniue_click, "method 'onViewClicked'");
    view2131231953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_answer_check_click, "method 'onViewClicked'");
    view2131231952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_answer_reject_click, "method 'onViewClicked'");
    view2131231955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_anwser_pass_click, "method 'onViewClicked'");
    view2131231956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PraiseAndEvalFragment target = this.target;
    // Guards against a second unbind; once target is null every further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any use of them after onDestroyView
    // throws a NullPointerException.
    target.refreshLayout = null;
    target.imAnswerContniue = null;
    target.tvAnswerContniueNum = null;
    target.tvAnswerContniueText = null;
    target.llContinue = null;
    target.imAnswerCheck = null;
    target.tvAnswerCheckNum = null;
    target.llCheck = null;
    target.imAnswerReject = null;
    target.tvAnswerRejectNum = null;
    target.llReject = null;
    target.imAnswerPass = null;
    target.tvAnswerPassNum = null;
    target.llPass = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the
    // header views no longer call into it.
    view2131231953.setOnClickListener(null);
    view2131231953 = null;
    view2131231952.setOnClickListener(null);
    view2131231952 = null;
    view2131231955.setOnClickListener(null);
    view2131231955 = null;
    view2131231956.setOnClickListener(null);
    view2131231956 = null;
  }
}
