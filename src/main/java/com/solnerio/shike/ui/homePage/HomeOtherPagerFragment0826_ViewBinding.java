/*
 * Sets the fragment's recycler field to the RecyclerView with id recyclerview inside source, and
 * clears it again in unbind.
 */
package com.solnerio.shike.ui.homePage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class HomeOtherPagerFragment0826_ViewBinding implements Unbinder {
    private HomeOtherPagerFragment0826 target;

    public HomeOtherPagerFragment0826_ViewBinding(HomeOtherPagerFragment0826 target, View source) {
        this.target = target;

        // Throws if no such view exists or it is not a RecyclerView.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeOtherPagerFragment0826 target = this.target;
        // A binding can only be undone once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
    }
}
