/*
 * ButterKnife binding that assigns the ll_addflayout LinearLayout to the fragment's layout field;
 * unbind sets it back to null and throws if the binding was already cleared.
 */
package com.solnerio.shike.ui.fragment.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class NoLoginTaoBaoApplyFragment_ViewBinding implements Unbinder {
    private NoLoginTaoBaoApplyFragment target;

    public NoLoginTaoBaoApplyFragment_ViewBinding(NoLoginTaoBaoApplyFragment target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.ll_addflayout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NoLoginTaoBaoApplyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
    }
}
