/*
 * Acts as the ButterKnife binder for AlreadyCompleteFragment. Its constructor finds the two views
 * in the inflated layout and assigns them to the fragment's fields, and unbind nulls those fields
 * and refuses a second call.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AlreadyCompleteFragment_ViewBinding implements Unbinder {
    private AlreadyCompleteFragment target;

    public AlreadyCompleteFragment_ViewBinding(AlreadyCompleteFragment target, View source) {
        this.target = target;

        // The "required" lookup throws if the id is missing from the layout.
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
        target.No_goods = Utils.findRequiredView(source, R.id.layout_no_goods, "field 'No_goods'");
    }

    @Override
    public void unbind() {
        AlreadyCompleteFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.ll_data = null;
        target.No_goods = null;
    }
}
