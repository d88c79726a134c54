/*
 * Connects InputOpinionActivity's annotated fields and its click handler to views found under a
 * root view. It looks up flowTypes, edtMyOpinion, tvSubmit and vUploadImg, and throws at once if a
 * required view is absent or has the wrong type. Clicks on tvSubmit and vUploadImg go to
 * onViewClicked through debouncing listeners. It keeps the two clickable views so that unbind can
 * detach their listeners and null the activity's fields.
 */
package com.solnerio.shike.ui.mine.opinions;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.FlowGroupView;

public class InputOpinionActivity_ViewBinding implements Unbinder {
    private InputOpinionActivity target;

    private View tvSubmitView;
    private View vUploadImgView;

    @UiThread
    public InputOpinionActivity_ViewBinding(InputOpinionActivity target) {
        // Uses the window's decor view as the root for the lookup, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputOpinionActivity_ViewBinding(final InputOpinionActivity target, View source) {
        this.target = target;

        View view;
        target.flowTypes = Utils.findRequiredViewAsType(source, R.id.flowTypes, "field 'flowTypes'", FlowGroupView.class);
        target.edtMyOpinion = Utils.findRequiredViewAsType(source, R.id.edtMyOpinion, "field 'edtMyOpinion'", EditText.class);
        // The message names both the field and the method, so the error for a missing view says
        // what needed it.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // ButterKnife's debouncing listener filters out rapid repeated taps, so a double tap does
        // not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vUploadImg, "field 'vUploadImg' and method 'onViewClicked'");
        target.vUploadImg = view;
        vUploadImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InputOpinionActivity target = this.target;
        // target also works as the bound flag. Nulling it first makes a second unbind throw
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flowTypes = null;
        target.edtMyOpinion = null;
        target.tvSubmit = null;
        target.vUploadImg = null;

        // Removing the listeners drops their captured reference to the activity, so views that
        // outlive the binding do not keep the activity alive.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        vUploadImgView.setOnClickListener(null);
        vUploadImgView = null;
    }
}
