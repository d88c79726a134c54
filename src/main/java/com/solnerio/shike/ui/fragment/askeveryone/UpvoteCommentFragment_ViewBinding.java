/*
 * Looks up the two required text views of UpvoteCommentFragment in the root view and assigns them
 * to its fields. unbind sets them back to null and throws IllegalStateException if the binding was
 * already cleared.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class UpvoteCommentFragment_ViewBinding implements Unbinder {
    private UpvoteCommentFragment target;

    @UiThread
    public UpvoteCommentFragment_ViewBinding(UpvoteCommentFragment target, View source) {
        this.target = target;

        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpvoteCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind is detected.
        this.target = null;

        target.tvComment = null;
        target.tvTitleName = null;
    }
}
