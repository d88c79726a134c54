/*
 * Connects AnswerScreenShotFragment's four views by id and sends clicks on the upload image and
 * the teacher text to its onViewClicked. The two clickable views are also kept here, so unbind can
 * detach their listeners while clearing the fragment's fields. Every lookup is required, so a
 * missing id fails during construction.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AnswerScreenShotFragment_ViewBinding implements Unbinder {
    private AnswerScreenShotFragment target;

    private View imUploadClickView;
    private View tvTeacherClickView;

    public AnswerScreenShotFragment_ViewBinding(final AnswerScreenShotFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.im_upload, "field 'imUpload' and method 'onViewClicked'");
        target.imUpload = Utils.castView(view, R.id.im_upload, "field 'imUpload'", ImageView.class);
        imUploadClickView = view;
        // A debouncing listener is used so that a rapid double tap does not fire onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tv_teacher' and method 'onViewClicked'");
        target.tv_teacher = Utils.castView(view, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
        tvTeacherClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.im_teacher = Utils.findRequiredViewAsType(source, R.id.im_teacher, "field 'im_teacher'", ImageView.class);
    }

    @Override
    public void unbind() {
        AnswerScreenShotFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imUpload = null;
        target.tv_title = null;
        target.tv_teacher = null;
        target.im_teacher = null;

        // Listeners are removed so the views no longer hold a reference to the fragment after
        // unbinding.
        imUploadClickView.setOnClickListener(null);
        imUploadClickView = null;
        tvTeacherClickView.setOnClickListener(null);
        tvTeacherClickView = null;
    }
}
