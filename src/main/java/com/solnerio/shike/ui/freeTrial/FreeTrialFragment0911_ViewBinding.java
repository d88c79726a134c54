/*
 * Connects FreeTrialFragment0911's view fields to the inflated layout and sends clicks on the
 * search bar, the category icon and the keyword delete button to its onViewClicked. The
 * constructor finds each required view by id, keeps the three clickable views, and gives each a
 * debounced listener. unbind sets the fragment's fields to null, removes the listeners, and may
 * run only once.
 */
package com.solnerio.shike.ui.freeTrial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.NoScrollViewPager;

public class FreeTrialFragment0911_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have already been cleared.
     */
    private FreeTrialFragment0911 target;

    /**
     * Views that carry click listeners, kept only so that unbind can remove those listeners.
     */
    private View view2131231553;
    private View view2131231307;
    private View view2131230946;

    @UiThread
    public FreeTrialFragment0911_ViewBinding(final FreeTrialFragment0911 target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the quoted text names
        // the field in that error.
        target.headSerach = Utils.findRequiredView(source, R.id.headSerach, "field 'headSerach'");
        target.topTabLayout = Utils.findRequiredViewAsType(source, R.id.topTabLayout, "field 'topTabLayout'", TabLayout.class);
        target.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.noScrollViewPager, "field 'noScrollViewPager'", NoScrollViewPager.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.searchWords = Utils.findRequiredViewAsType(source, R.id.searchWords, "field 'searchWords'", TextView.class);
        target.llKeyWords = Utils.findRequiredViewAsType(source, R.id.llKeyWords, "field 'llKeyWords'", LinearLayout.class);
        view2131231553 = Utils.findRequiredView(source, R.id.llSearch, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further taps that arrive in the same burst, so a quick
        // double tap calls onViewClicked once.
        view2131231553.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231307 = Utils.findRequiredView(source, R.id.imgCate, "method 'onViewClicked'");
        view2131231307.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131230946 = Utils.findRequiredView(source, R.id.deleteKeyWords, "method 'onViewClicked'");
        view2131230946.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeTrialFragment0911 target = this.target;
        // A second call finds target already null and throws, so each binding is released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headSerach = null;
        target.topTabLayout = null;
        target.noScrollViewPager = null;
        target.hint = null;
        target.searchWords = null;
        target.llKeyWords = null;

        // Removing the listeners stops these views from still reaching the fragment through them
        // after unbind.
        view2131231553.setOnClickListener(null);
        view2131231553 = null;
        view2131231307.setOnClickListener(null);
        view2131231307 = null;
        view2131230946.setOnClickListener(null);
        view2131230946 = null;
    }
}
