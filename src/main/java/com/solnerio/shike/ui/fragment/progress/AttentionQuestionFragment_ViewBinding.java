/*
 * Binds the views of an AttentionQuestionFragment layout into that fragment's fields and routes
 * clicks on four row views to its single onViewClicked method, following ButterKnife's Unbinder
 * contract. The constructor looks up every view by id as required, with the expected type and the
 * quoted field name for error messages. The four click rows are also kept in private fields here,
 * so that unbind can detach their listeners. unbind clears both the fragment's fields and those
 * rows, and may run only once per binding.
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

public class AttentionQuestionFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null marks bindings as cleared, and a second unbind
     * then throws.
     */
    private AttentionQuestionFragment target;

    /**
     * Kept only so that unbind can remove the listeners; the spellings follow the layout ids as
     * they stand.
     */
    private View rlAnswerContniueClick;
    private View rlAnswerCheckClick;
    private View rlAnswerRejectClick;
    private View rlAnwserPassClick;

    /**
     * source is the root view that every lookup searches; each lookup here is required, so no
     * bound field is left null after construction.
     */
    public AttentionQuestionFragment_ViewBinding(final AttentionQuestionFragment target, View source) {
        this.target = target;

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
        // The field refreshLayout is bound to the id refush, so the field name and the id differ.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refush, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // One local is reused for the four click rows, and each is stored in its own field right
        // after lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_answer_contniue_click, "method 'onViewClicked'");
        rlAnswerContniueClick = view;
        // The debouncing listener swallows a rapid repeat click instead of calling the fragment
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four rows call the same method, so the fragment must tell them apart by
                // v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_answer_check_click, "method 'onViewClicked'");
        rlAnswerCheckClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_answer_reject_click, "method 'onViewClicked'");
        rlAnswerRejectClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_anwser_pass_click, "method 'onViewClicked'");
        rlAnwserPassClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied, then the field is nulled before anything else, so a repeated call
        // hits the null check and throws instead of clearing twice.
        AttentionQuestionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the fragment outlive its view without still holding that
        // view hierarchy.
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
        target.refreshLayout = null;

        // Each listener is removed before its row reference is dropped, because the anonymous
        // listener captures the fragment and would otherwise keep it reachable from the view.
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
