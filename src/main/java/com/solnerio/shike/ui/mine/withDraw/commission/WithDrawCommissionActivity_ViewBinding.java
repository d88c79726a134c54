/*
 * Connects WithDrawCommissionActivity to its layout: the constructor looks up each required view
 * by id in the source view, casts it and assigns it to the activity's fields, and wires the
 * bind-card entry and the withdraw button to the activity's onClick through debouncing listeners.
 * unbind clears those fields and listeners and may run only once per binding.
 */
package com.solnerio.shike.ui.mine.withDraw.commission;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class WithDrawCommissionActivity_ViewBinding implements Unbinder {
    private WithDrawCommissionActivity target;

    /**
     * Raw views kept so unbind can detach their listeners after the activity fields are cleared.
     */
    private View rlBindBankCardView;
    private View tvWithdrawView;

    public WithDrawCommissionActivity_ViewBinding(WithDrawCommissionActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawCommissionActivity_ViewBinding(final WithDrawCommissionActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RelativeLayout, naming the field in the
        // message.
        target.rlBankCardInfo = Utils.findRequiredViewAsType(source, R.id.rlBankCardInfo, "field 'rlBankCardInfo'", RelativeLayout.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
        target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tvBankNo, "field 'tvBankNo'", TextView.class);
        target.tvNameOfBankCard = Utils.findRequiredViewAsType(source, R.id.tvNameOfBankCard, "field 'tvNameOfBankCard'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rlBindBankCard, "field 'rlBindBankCard' and method 'onClick'");
        target.rlBindBankCard = Utils.castView(view, R.id.rlBindBankCard, "field 'rlBindBankCard'", RelativeLayout.class);
        rlBindBankCardView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.edtWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.edtWithdrawAmount, "field 'edtWithdrawAmount'", EditText.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tvCharge, "field 'tvCharge'", TextView.class);
        target.tvResultNum = Utils.findRequiredViewAsType(source, R.id.tvResultNum, "field 'tvResultNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvWithdraw, "field 'tvWithdraw' and method 'onClick'");
        target.tvWithdraw = Utils.castView(view, R.id.tvWithdraw, "field 'tvWithdraw'", TextView.class);
        tvWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tvTips1, "field 'tvTips1'", TextView.class);
        target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tvTips2, "field 'tvTips2'", TextView.class);
        target.tvTips3 = Utils.findRequiredViewAsType(source, R.id.tvTips3, "field 'tvTips3'", TextView.class);
        target.tvTips4 = Utils.findRequiredViewAsType(source, R.id.tvTips4, "field 'tvTips4'", TextView.class);
        target.tvTips5 = Utils.findRequiredViewAsType(source, R.id.tvTips5, "field 'tvTips5'", TextView.class);
    }

    @Override
    public void unbind() {
        WithDrawCommissionActivity target = this.target;
        // A second call throws, because target is set to null before anything else is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBankCardInfo = null;
        target.tvBankName = null;
        target.tvBankNo = null;
        target.tvNameOfBankCard = null;
        target.rlBindBankCard = null;
        target.tvBalance = null;
        target.edtWithdrawAmount = null;
        target.tvCharge = null;
        target.tvResultNum = null;
        target.tvWithdraw = null;
        target.tvTips1 = null;
        target.tvTips2 = null;
        target.tvTips3 = null;
        target.tvTips4 = null;
        target.tvTips5 = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes.
        rlBindBankCardView.setOnClickListener(null);
        rlBindBankCardView = null;
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;
    }
}
