/*
 * Assigns GetMoneyTaskFragment's four view fields by id from the inflated layout when
 * ButterKnife.bind builds this object, and clears them in unbind. findRequiredViewAsType fails if
 * a view is missing or has another type.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class GetMoneyTaskFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind, which uses it to detect a repeated
     * call and throw.
     */
    private GetMoneyTaskFragment target;

    public GetMoneyTaskFragment_ViewBinding(GetMoneyTaskFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refush, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GetMoneyTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDes = null;
        target.refreshLayout = null;
        target.recycle = null;
    }
}
