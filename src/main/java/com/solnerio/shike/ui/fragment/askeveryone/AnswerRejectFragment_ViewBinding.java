/*
 * Looks up the three rejection TextViews by id in the given root view and assigns them to the
 * fragment; unbind clears them again. Each lookup is required, so a layout missing one of these
 * ids fails when the binding is constructed.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AnswerRejectFragment_ViewBinding implements Unbinder {
    private AnswerRejectFragment target;

    public AnswerRejectFragment_ViewBinding(AnswerRejectFragment target, View source) {
        this.target = target;

        target.tvRejectResion = Utils.findRequiredViewAsType(source, R.id.tv_reject_resion, "field 'tvRejectResion'", TextView.class);
        target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
        target.tv_old_text = Utils.findRequiredViewAsType(source, R.id.tv_old_text, "field 'tv_old_text'", TextView.class);
    }

    @Override
    public void unbind() {
        AnswerRejectFragment target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRejectResion = null;
        target.tv_beizhu = null;
        target.tv_old_text = null;
    }
}
