/*
 * ButterKnife binding for RespondQuestFragment. The constructor looks up each view by ID in the
 * fragment's inflated layout and writes it straight into the fragment's package-visible fields. It
 * then attaches click listeners to the five section headers, each forwarding to onViewClicked.
 * initViews creates this binding through ButterKnife.bind and keeps it as the Unbinder, and
 * onDestroyView calls unbind, which nulls the same fields and detaches the listeners, so each
 * binding is bound once and unbound once.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class RespondQuestFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private RespondQuestFragment target;

    /**
     * The header views that received listeners, kept only so unbind can remove those listeners.
     */
    private View view2131231953;
    private View view2131231952;
    private View view2131231954;
    private View view2131231955;
    private View view2131231956;

    @UiThread
    public RespondQuestFragment_ViewBinding(final RespondQuestFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the ID is missing from source
        // or the view has another type. The quoted string names the field in that message.
        target.tvAnswerContniueNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_contniue_num, "field 'tvAnswerContniueNum'", TextView.class);
        target.tvAnswerContniueText = Utils.findRequiredViewAsType(source, R.id.tv_answer_contniue_text, "field 'tvAnswerContniueText'", TextView.class);
        target.llContinue = Utils.findRequiredViewAsType(source, R.id.ll_continue, "field 'llContinue'", LinearLayout.class);
        target.tvAnswerCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_check_num, "field 'tvAnswerCheckNum'", TextView.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        target.tvAnswerCopyNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_copy_num, "field 'tvAnswerCopyNum'", TextView.class);
        target.llCopy = Utils.findRequiredViewAsType(source, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
        target.tvAnswerRejectNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_reject_num, "field 'tvAnswerRejectNum'", TextView.class);
        target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
        target.tvAnswerPassNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_pass_num, "field 'tvAnswerPassNum'", TextView.class);
        target.llPass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
        // refreshLayout is bound from the ID refush.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refush, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.imAnswerContniue = Utils.findRequiredViewAsType(source, R.id.im_answer_contniue, "field 'imAnswerContniue'", ImageView.class);
        target.imAnswerCheck = Utils.findRequiredViewAsType(source, R.id.im_answer_check, "field 'imAnswerCheck'", ImageView.class);
        target.imAnswerCopy = Utils.findRequiredViewAsType(source, R.id.im_answer_copy, "field 'imAnswerCopy'", ImageView.class);
        target.imAnswerReject = Utils.findRequiredViewAsType(source, R.id.im_answer_reject, "field 'imAnswerReject'", ImageView.class);
        target.imAnswerPass = Utils.findRequiredViewAsType(source, R.id.im_answer_pass, "field 'imAnswerPass'", ImageView.class);
        // findRequiredView checks only that the view is present, since a header only receives a
        // listener. The local view variable is reused for each of the five headers.
        view = Utils.findRequiredView(source, R.id.rl_answer_contniue_click, "method 'onViewClicked'");
        view2131231953 = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the current one, so a quick double tap toggles a section once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_answer_check_click, "method 'onViewClicked'");
        view2131231952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_answer_copy_click, "method 'onViewClicked'");
        view2131231954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_answer_reject_click, "method 'onViewClicked'");
        view2131231955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_anwser_pass_click, "method 'onViewClicked'");
        view2131231956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RespondQuestFragment target = this.target;
        // target doubles as the bound flag: a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields are null, so code that reads them after
        // onDestroyView gets null.
        target.tvAnswerContniueNum = null;
        target.tvAnswerContniueText = null;
        target.llContinue = null;
        target.tvAnswerCheckNum = null;
        target.llCheck = null;
        target.tvAnswerCopyNum = null;
        target.llCopy = null;
        target.tvAnswerRejectNum = null;
        target.llReject = null;
        target.tvAnswerPassNum = null;
        target.llPass = null;
        target.refreshLayout = null;
        target.imAnswerContniue = null;
        target.imAnswerCheck = null;
        target.imAnswerCopy = null;
        target.imAnswerReject = null;
        target.imAnswerPass = null;

        // Removing each listener drops the anonymous listener, along with the fragment reference
        // it captured, from the header view.
        view2131231953.setOnClickListener(null);
        view2131231953 = null;
        view2131231952.setOnClickListener(null);
        view2131231952 = null;
        view2131231954.setOnClickListener(null);
        view2131231954 = null;
        view2131231955.setOnClickListener(null);
        view2131231955 = null;
        view2131231956.setOnClickListener(null);
        view2131231956 = null;
    }
}
