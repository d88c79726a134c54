/*
 * Connects GoodAddressFragment to its layout. It looks up each required view by id, stores six of
 * them in the fragment's fields, and routes clicks on four views to onViewClicked. unbind undoes
 * this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.solnerio.shike.ui.fragment.task.jd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class GoodAddressFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private GoodAddressFragment target;

    /**
     * Kept only so unbind can remove the listeners, including those on the two views that have no
     * fragment field.
     */
    private View viewTextView;
    private View viewBtnHeckKouling;
    private View viewTvCopyTaokoulin;
    private View viewTvCopy;

    @UiThread
    public GoodAddressFragment_ViewBinding(final GoodAddressFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.textView, "field 'textView' and method 'onViewClicked'");
        target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
        viewTextView = view;
        // DebouncingOnClickListener ignores further clicks until its reset, posted to the main
        // thread, has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edTaokoulin = Utils.findRequiredViewAsType(source, R.id.ed_taokoulin, "field 'edTaokoulin'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_heck_kouling_bt, "field 'btnHeckKoulingBt' and method 'onViewClicked'");
        target.btnHeckKoulingBt = Utils.castView(view, R.id.btn_heck_kouling_bt, "field 'btnHeckKoulingBt'", Button.class);
        viewBtnHeckKouling = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imSure = Utils.findRequiredViewAsType(source, R.id.im_sure, "field 'imSure'", ImageView.class);
        target.ll_jd_user = Utils.findRequiredViewAsType(source, R.id.ll_jd_user, "field 'll_jd_user'", LinearLayout.class);
        // tv_copy_taokoulin and tv_copy only get listeners; the fragment tells them apart by id in
        // onViewClicked.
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
    @CallSuper
    public void unbind() {
        GoodAddressFragment target = this.target;
        // A second call fails here instead of dereferencing the already cleared listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this the fragment's view fields are null, which the fragment's onSaveInstanceState
        // checks for.
        target.textView = null;
        target.edTaokoulin = null;
        target.title = null;
        target.btnHeckKoulingBt = null;
        target.imSure = null;
        target.ll_jd_user = null;

        viewTextView.setOnClickListener(null);
        viewTextView = null;
        viewBtnHeckKouling.setOnClickListener(null);
        viewBtnHeckKouling = null;
        viewTvCopyTaokoulin.setOnClickListener(null);
        viewTvCopyTaokoulin = null;
        viewTvCopy.setOnClickListener(null);
        viewTvCopy = null;
    }
}
