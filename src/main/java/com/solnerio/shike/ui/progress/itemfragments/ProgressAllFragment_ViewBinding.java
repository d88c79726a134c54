/*
 * Looks up three views of ProgressAllFragment's layout by id and stores them in its fields; unbind
 * sets them back to null. findRequiredViewAsType throws when a view is missing or of the wrong
 * type, naming the field in its message.
 */
package com.solnerio.shike.ui.progress.itemfragments;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySmartRefreshLayout;

public class ProgressAllFragment_ViewBinding implements Unbinder {
    private ProgressAllFragment target;

    public ProgressAllFragment_ViewBinding(ProgressAllFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MySmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.filterTab = Utils.findRequiredViewAsType(source, R.id.filterTab, "field 'filterTab'", TabLayout.class);
    }

    @Override
    public void unbind() {
        ProgressAllFragment target = this.target;
        // A second unbind on the same binding throws, so each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later call fail at the check above.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerview = null;
        target.filterTab = null;
    }
}
