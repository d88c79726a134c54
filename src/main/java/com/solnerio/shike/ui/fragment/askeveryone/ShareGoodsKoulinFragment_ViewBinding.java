/*
 * Connects ShareGoodsKoulinFragment to its layout. The constructor looks up the two text views and
 * the two buttons in the given root view, and routes both button clicks to onViewClicked through
 * debouncing listeners. unbind reverses all of this and can run only once per binding.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class ShareGoodsKoulinFragment_ViewBinding implements Unbinder {
    private ShareGoodsKoulinFragment target;

    private View tvPastView;
    private View tvExampleView;

    @UiThread
    public ShareGoodsKoulinFragment_ViewBinding(final ShareGoodsKoulinFragment target, View source) {
        this.target = target;

        target.edTaokoulin = Utils.findRequiredViewAsType(source, R.id.ed_taokoulin, "field 'edTaokoulin'", TextView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleName'", TextView.class);
        // The button views are kept so that unbind can remove their listeners later.
        tvPastView = Utils.findRequiredView(source, R.id.tv_past, "method 'onViewClicked'");
        // DebouncingOnClickListener guards against rapid repeat taps before forwarding the click
        // to the fragment.
        tvPastView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvExampleView = Utils.findRequiredView(source, R.id.tv_example, "method 'onViewClicked'");
        tvExampleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareGoodsKoulinFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edTaokoulin = null;
        target.tvTitleName = null;

        tvPastView.setOnClickListener(null);
        tvPastView = null;
        tvExampleView.setOnClickListener(null);
        tvExampleView = null;
    }
}
