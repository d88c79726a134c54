/*
 * Fills WaitWinFragment's refresh layout and recycler view from the given root view and sets both
 * back to null on unbind, failing if either required view is missing.
 */
package com.solnerio.shike.ui.progress.itemfragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.MySmartRefreshLayout;

public class WaitWinFragment_ViewBinding implements Unbinder {
    private WaitWinFragment target;

    @UiThread
    public WaitWinFragment_ViewBinding(WaitWinFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", MySmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WaitWinFragment target = this.target;
        // A second unbind throws, since the target reference is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerview = null;
    }
}
