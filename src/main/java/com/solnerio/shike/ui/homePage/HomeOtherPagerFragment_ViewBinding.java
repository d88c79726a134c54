/*
 * Binds HomeOtherPagerFragment's pull-to-refresh list and sends clicks on the go-top image to its
 * onViewClicked; unbind clears the field and the listener.
 */
package com.solnerio.shike.ui.homePage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.solnerio.shike.R;

public class HomeOtherPagerFragment_ViewBinding implements Unbinder {
    private HomeOtherPagerFragment target;

    /**
     * Held only so that unbind can remove the click listener.
     */
    private View view2131231319;

    public HomeOtherPagerFragment_ViewBinding(final HomeOtherPagerFragment target, View source) {
        this.target = target;

        View view;
        // Both lookups throw if the view is missing; this one also throws if the view is of the
        // wrong type.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PullToRefreshRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.imgGoTop, "method 'onViewClicked'");
        view2131231319 = view;
        // DebouncingOnClickListener drops a click that follows too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HomeOtherPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;

        // Removing the listener drops its reference to the fragment.
        view2131231319.setOnClickListener(null);
        view2131231319 = null;
    }
}
