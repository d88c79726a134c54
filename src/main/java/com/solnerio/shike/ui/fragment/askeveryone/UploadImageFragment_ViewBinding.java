/*
 * Binds UploadImageFragment's three text views and photo grid by id from the given root view. Each
 * lookup is required, so a missing or wrongly typed view fails at bind time. unbind nulls those
 * fields and throws if it is called a second time.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.SubRecclerView;

public class UploadImageFragment_ViewBinding implements Unbinder {
    private UploadImageFragment target;

    @UiThread
    public UploadImageFragment_ViewBinding(UploadImageFragment target, View source) {
        this.target = target;

        target.tvPicNumAdd = Utils.findRequiredViewAsType(source, R.id.tv_pic_num_add, "field 'tvPicNumAdd'", TextView.class);
        target.tvPicText1 = Utils.findRequiredViewAsType(source, R.id.tv_pic_text1, "field 'tvPicText1'", TextView.class);
        target.tvPicText2 = Utils.findRequiredViewAsType(source, R.id.tv_pic_text2, "field 'tvPicText2'", TextView.class);
        // The grid is looked up as SubRecclerView, the type declared by the fragment's field.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", SubRecclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;

        target.tvPicNumAdd = null;
        target.tvPicText1 = null;
        target.tvPicText2 = null;
        target.recycler = null;
    }
}
