package com.solnerio.shike.ui.fragment.task;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

/**
 * Sets the fragment's view fields and routes clicks on tv_copy_taokoulin, textView,
 * btn_heck_kouling_bt and tv_copy to onViewClicked. The required lookups throw if an id is
 * missing from the layout.
 */
public class TaoKouLinFragment_ViewBinding implements Unbinder {
    private TaoKouLinFragment target;

    private View viewTvCopyTaokoulin;
    private View viewTextView;
    private View viewBtnHeckKoulingBt;
    private View viewTvCopy;

    @UiThread
    public TaoKouLinFragment_ViewBinding(final TaoKouLinFragment target, View source) {
        this.target = target;

        View view;
        target.edTaokoulin = Utils.findRequiredViewAsType(source, R.id.ed_taokoulin, "field 'edTaokoulin'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_heck_kouling_bt, "field 'btnHeckKoulingBt' and method 'onViewClicked'");
        target.btnHeckKoulingBt = Utils.castView(view, R.id.btn_heck_kouling_bt, "field 'btnHeckKoulingBt'", Button.class);
        viewBtnHeckKoulingBt = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imSure = Utils.findRequiredViewAsType(source, R.id.im_sure, "field 'imSure'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.textView, "field 'textView' and method 'onViewClicked'");
        target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
        viewTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_copy_taokoulin and tv_copy get a click handler but no field, so only the view
        // reference is kept.
        view = Utils.findRequiredView(source, R.id.tv_copy_taokoulin, "method 'onViewClicked'");
        viewTvCopyTaokoulin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
        viewTvCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TaoKouLinFragment target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edTaokoulin = null;
        target.title = null;
        target.btnHeckKoulingBt = null;
        target.imSure = null;
        target.textView = null;

        // Removing the listeners drops the views' references to the fragment.
        viewBtnHeckKoulingBt.setOnClickListener(null);
        viewBtnHeckKoulingBt = null;
        viewTextView.setOnClickListener(null);
        viewTextView = null;
        viewTvCopyTaokoulin.setOnClickListener(null);
        viewTvCopyTaokoulin = null;
        viewTvCopy.setOnClickListener(null);
        viewTvCopy = null;
    }
}
