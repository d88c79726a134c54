/*
 * Assigns the activity's view fields from a root view and sends clicks on tvExample, vUploadImg1
 * and tvSubmit to its onViewClicked. Those three views are also kept here, because unbind must
 * detach their listeners after nulling the activity's fields. unbind may run only once, and a
 * second call throws.
 */
package com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.bindPDDAccount;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;
import com.solnerio.shike.widget.InterceptEventLinearLayout;

public class BindPDDAccountActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, and its null value is how a repeated unbind is detected.
     */
    private BindPDDAccountActivity target;

    /**
     * These fields keep the tvExample, vUploadImg1 and tvSubmit views, in that order, so unbind
     * can clear their listeners.
     */
    private View view2131232276;
    private View view2131233068;
    private View view2131232432;

    public BindPDDAccountActivity_ViewBinding(BindPDDAccountActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BindPDDAccountActivity_ViewBinding(final BindPDDAccountActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the root or the view has another
        // type, and the quoted text names the field in that error.
        target.llBindAccount = Utils.findRequiredViewAsType(source, R.id.llBindAccount, "field 'llBindAccount'", InterceptEventLinearLayout.class);
        target.clRejected = Utils.findRequiredViewAsType(source, R.id.clRejected, "field 'clRejected'", ConstraintLayout.class);
        target.tvRejectedReason = Utils.findRequiredViewAsType(source, R.id.tvRejectedReason, "field 'tvRejectedReason'", TextView.class);
        target.tvAccountStatus = Utils.findRequiredViewAsType(source, R.id.tvAccountStatus, "field 'tvAccountStatus'", TextView.class);
        target.edtAccountName = Utils.findRequiredViewAsType(source, R.id.edtAccountName, "field 'edtAccountName'", EditText.class);
        // One lookup serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.tvExample, "field 'tvExample' and method 'onViewClicked'");
        target.tvExample = Utils.castView(view, R.id.tvExample, "field 'tvExample'", TextView.class);
        view2131232276 = view;
        // The debouncing listener ignores a click that follows another too closely before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vUploadImg1, "field 'vUploadImg1' and method 'onViewClicked'");
        // Bound as a plain View, so no cast is needed.
        target.vUploadImg1 = view;
        view2131233068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
    }

    @Override
    public void unbind() {
        BindPDDAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBindAccount = null;
        target.clRejected = null;
        target.tvRejectedReason = null;
        target.tvAccountStatus = null;
        target.edtAccountName = null;
        target.tvExample = null;
        target.vUploadImg1 = null;
        target.tvTips = null;
        target.tvSubmit = null;

        // The anonymous listeners capture target, so they are detached to drop that reference.
        view2131232276.setOnClickListener(null);
        view2131232276 = null;
        view2131233068.setOnClickListener(null);
        view2131233068 = null;
        view2131232432.setOnClickListener(null);
        view2131232432 = null;
    }
}
