/*
 * ButterKnife binding for LikesTaskFragment. The constructor finds the upload image and the title
 * text in the inflated layout, assigns them to the fragment's fields, and routes image clicks to
 * onViewClicked. unbind clears those fields and the listener, and a second call throws.
 */
package com.solnerio.shike.ui.fragment.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class LikesTaskFragment_ViewBinding implements Unbinder {
    private LikesTaskFragment target;

    private View imUploadView;

    public LikesTaskFragment_ViewBinding(final LikesTaskFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.im_upload, "field 'imUpload' and method 'onViewClicked'");
        target.imUpload = Utils.castView(view, R.id.im_upload, "field 'imUpload'", ImageView.class);
        // The view is kept so that unbind can remove the listener attached to it.
        imUploadView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        LikesTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imUpload = null;
        target.tv_title = null;

        imUploadView.setOnClickListener(null);
        imUploadView = null;
    }
}
