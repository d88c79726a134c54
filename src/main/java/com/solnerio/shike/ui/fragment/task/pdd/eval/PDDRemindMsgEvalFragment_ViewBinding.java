/*
 * Binds the single tv_teach text view into PDDRemindMsgEvalFragment when the binding is
 * constructed, throwing if that id is missing, and clears it in unbind. A second unbind throws
 * because the first one nulls target.
 */
package com.solnerio.shike.ui.fragment.task.pdd.eval;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class PDDRemindMsgEvalFragment_ViewBinding implements Unbinder {
    private PDDRemindMsgEvalFragment target;

    public PDDRemindMsgEvalFragment_ViewBinding(PDDRemindMsgEvalFragment target, View source) {
        this.target = target;

        target.tv_teach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tv_teach'", TextView.class);
    }

    @Override
    public void unbind() {
        PDDRemindMsgEvalFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_teach = null;
    }
}
