/*
 * Finds the refresh and recyclerview views inside source and assigns them to the fragment's
 * fields. unbind clears those fields and drops the target, and a second unbind throws
 * IllegalStateException.
 */
package com.solnerio.shike.ui.progress.askEveryOne;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySmartRefreshLayout;

public class AskTaskProgressPagerFragment_ViewBinding implements Unbinder {
    private AskTaskProgressPagerFragment target;

    @UiThread
    public AskTaskProgressPagerFragment_ViewBinding(AskTaskProgressPagerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // another type; the field names in the quoted strings appear in that message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MySmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AskTaskProgressPagerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.recyclerview = null;
    }
}
