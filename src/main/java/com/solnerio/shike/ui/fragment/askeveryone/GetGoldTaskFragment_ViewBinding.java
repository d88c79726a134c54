/*
 * Sets the fragment's four view fields from the inflated layout by id when ButterKnife.bind
 * creates this object, and nulls them in unbind. findRequiredViewAsType fails if a view is missing
 * or of another type.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class GetGoldTaskFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses it as its already-cleared
     * check, so a second call throws.
     */
    private GetGoldTaskFragment target;

    public GetGoldTaskFragment_ViewBinding(GetGoldTaskFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refush, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GetGoldTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDes = null;
        target.recycle = null;
        target.refreshLayout = null;
    }
}
