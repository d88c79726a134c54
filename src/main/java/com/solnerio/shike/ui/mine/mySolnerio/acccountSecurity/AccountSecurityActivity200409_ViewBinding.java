/*
 * Binds the three clickable rows of AccountSecurityActivity200409 and routes each tap to its
 * onClick. Each row view is also kept in a private field, so unbind can detach its listener after
 * clearing the activity's references.
 */
package com.solnerio.shike.ui.mine.mySolnerio.acccountSecurity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AccountSecurityActivity200409_ViewBinding implements Unbinder {
    private AccountSecurityActivity200409 target;

    private View llLoginPwdView;
    private View llWithDrawPwdView;
    private View llBindPhoneView;

    public AccountSecurityActivity200409_ViewBinding(AccountSecurityActivity200409 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final so the anonymous listeners can call its onClick.
     */
    public AccountSecurityActivity200409_ViewBinding(final AccountSecurityActivity200409 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and castView throws if the view is not a
        // RelativeLayout. The quoted text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.llLoginPwd, "field 'llLoginPwd' and method 'onClick'");
        target.llLoginPwd = Utils.castView(view, R.id.llLoginPwd, "field 'llLoginPwd'", RelativeLayout.class);
        llLoginPwdView = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier debounced tap is
        // still pending, so a quick double tap starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llWithDrawPwd, "field 'llWithDrawPwd' and method 'onClick'");
        target.llWithDrawPwd = Utils.castView(view, R.id.llWithDrawPwd, "field 'llWithDrawPwd'", RelativeLayout.class);
        llWithDrawPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llBindPhone, "field 'llBindPhone' and method 'onClick'");
        target.llBindPhone = Utils.castView(view, R.id. llBindPhone, "field 'llBindPhone'", RelativeLayout.class);
        llBindPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSecurityActivity200409 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call throw.
        this.target = null;

        target.llLoginPwd = null;
        target.llWithDrawPwd = null;
        target.llBindPhone = null;

        // Listeners are detached from the stored views, because the activity's own fields are
        // already null at this point.
        llLoginPwdView.setOnClickListener(null);
        llLoginPwdView = null;
        llWithDrawPwdView.setOnClickListener(null);
        llWithDrawPwdView = null;
        llBindPhoneView.setOnClickListener(null);
        llBindPhoneView = null;
    }
}
