/*
 * Assigns the activity's view fields from a root view and routes clicks on tvSubmit, tvExample and
 * vUploadImg1 to onViewClicked. tvExample and vUploadImg1 get listeners only, since the activity
 * has no fields for them, but the lookups still require both ids in the layout. unbind nulls the
 * seven fields, then detaches the three listeners, and it throws if called twice.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.bindTaobaoAccount;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.InterceptEventLinearLayout;

public class BindTaobaoAccountActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and null marks the bindings as already released.
     */
    private BindTaobaoAccountActivity target;

    /**
     * These fields hold the tvSubmit, tvExample and vUploadImg1 views, in that order, for unbind
     * to detach their listeners.
     */
    private View view2131232432;
    private View view2131232276;
    private View view2131233068;

    public BindTaobaoAccountActivity_ViewBinding(BindTaobaoAccountActivity target) {
        // Defaults the lookup root to the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BindTaobaoAccountActivity_ViewBinding(final BindTaobaoAccountActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes the lookup throw, with the quoted text in
        // the error.
        target.llBindAccount = Utils.findRequiredViewAsType(source, R.id.llBindAccount, "field 'llBindAccount'", InterceptEventLinearLayout.class);
        target.clRejected = Utils.findRequiredViewAsType(source, R.id.clRejected, "field 'clRejected'", ConstraintLayout.class);
        target.tvRejectedReason = Utils.findRequiredViewAsType(source, R.id.tvRejectedReason, "field 'tvRejectedReason'", TextView.class);
        target.tvAccountStatus = Utils.findRequiredViewAsType(source, R.id.tvAccountStatus, "field 'tvAccountStatus'", TextView.class);
        target.edtAccountName = Utils.findRequiredViewAsType(source, R.id.edtAccountName, "field 'edtAccountName'", EditText.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        view2131232432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The lookup is required even without a field, so a layout lacking this id fails here.
        view = Utils.findRequiredView(source, R.id.tvExample, "method 'onViewClicked'");
        view2131232276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vUploadImg1, "method 'onViewClicked'");
        view2131233068 = view;
        // Debounced like the others, so a click that follows another too closely is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindTaobaoAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBindAccount = null;
        target.clRejected = null;
        target.tvRejectedReason = null;
        target.tvAccountStatus = null;
        target.edtAccountName = null;
        target.tvTips = null;
        target.tvSubmit = null;

        // Detaching lets the views drop the listeners that hold target.
        view2131232432.setOnClickListener(null);
        view2131232432 = null;
        view2131232276.setOnClickListener(null);
        view2131232276 = null;
        view2131233068.setOnClickListener(null);
        view2131233068 = null;
    }
}
