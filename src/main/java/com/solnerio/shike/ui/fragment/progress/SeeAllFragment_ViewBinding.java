/*
 * ButterKnife binding for SeeAllFragment: the constructor stores the ll_data container and the
 * no-goods view into the fragment's fields. unbind nulls them once and throws
 * IllegalStateException if called again.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

/**
 * 查看全部进度
 */

public class SeeAllFragment_ViewBinding implements Unbinder {
    private SeeAllFragment target;

    @UiThread
    public SeeAllFragment_ViewBinding(SeeAllFragment target, View source) {
        this.target = target;

        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
        // NoGoods is bound as a plain View, because findRequiredView checks only that the view is
        // present, not its type.
        target.NoGoods = Utils.findRequiredView(source, R.id.layout_no_goods, "field 'NoGoods'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SeeAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_data = null;
        target.NoGoods = null;
    }
}
