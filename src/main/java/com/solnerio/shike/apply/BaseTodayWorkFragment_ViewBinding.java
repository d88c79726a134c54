package com.solnerio.shike.apply;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class BaseTodayWorkFragment_ViewBinding implements Unbinder {
    private BaseTodayWorkFragment target;

    public BaseTodayWorkFragment_ViewBinding(BaseTodayWorkFragment target, View source) {
        this.target = target;

        // Throws if the layout has no ll_addflayout view or it is not a LinearLayout.
        target.layout = Utils.findRequiredViewAsType(source, R.id.ll_addflayout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseTodayWorkFragment target = this.target;
        // A second unbind throws; target is cleared so the fragment is not held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
    }
}
