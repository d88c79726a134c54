/*
 * Finds the fragment's three views by ID in the root view and assigns them to its fields; unbind
 * sets those fields back to null.
 */
package com.solnerio.shike.ui.freeTrial;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySmartRefreshLayout;

public class WinningFragment_ViewBinding implements Unbinder {
    private WinningFragment target;

    @UiThread
    public WinningFragment_ViewBinding(WinningFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has the wrong type.
        target.rvTabLayout = Utils.findRequiredViewAsType(source, R.id.rvTabLayout, "field 'rvTabLayout'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MySmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WinningFragment target = this.target;
        // A second call to unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTabLayout = null;
        target.refreshLayout = null;
        target.recyclerview = null;
    }
}
