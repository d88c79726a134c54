/*
 * Fills PDDPraiseEvalFragment's title, keyword and edit-box fields from the inflated layout when
 * the binding is constructed, and nulls them again in unbind. It attaches no listeners, so
 * unbinding only clears fields. Each lookup throws if its id is missing from the source view.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDPraiseEvalFragment_ViewBinding implements Unbinder {
    private PDDPraiseEvalFragment target;

    public PDDPraiseEvalFragment_ViewBinding(PDDPraiseEvalFragment target, View source) {
        this.target = target;

        target.tvEvalTitle = Utils.findRequiredViewAsType(source, R.id.tv_eval_title, "field 'tvEvalTitle'", TextView.class);
        target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
        target.edEval = Utils.findRequiredViewAsType(source, R.id.ed_eval, "field 'edEval'", EditText.class);
    }

    @Override
    public void unbind() {
        PDDPraiseEvalFragment target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvEvalTitle = null;
        target.tvKeyword = null;
        target.edEval = null;
    }
}
