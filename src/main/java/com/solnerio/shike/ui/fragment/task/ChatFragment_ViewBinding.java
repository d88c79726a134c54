/*
 * Wires a ChatFragment's views through ButterKnife: the constructor finds the upload image and
 * title text in the source view, assigns them to the fragment, and gives the upload image a
 * debounced click handler that calls onViewClicked. unbind clears those fields and the listener
 * and works only once.
 */
package com.solnerio.shike.ui.fragment.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class ChatFragment_ViewBinding implements Unbinder {
    private ChatFragment target;

    /**
     * Kept so that unbind can remove the click listener from the upload view.
     */
    private View view2131231276;

    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.im_upload, "field 'imUpload' and method 'onViewClicked'");
        target.imUpload = Utils.castView(view, R.id.im_upload, "field 'imUpload'", ImageView.class);
        view2131231276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imUpload = null;
        target.tv_title = null;

        view2131231276.setOnClickListener(null);
        view2131231276 = null;
    }
}
