/*
 * Binds the two text views inside one AccountSecurityActivity200409.ViewHolder row and clears them
 * on unbind.
 */
package com.solnerio.shike.ui.mine.mySolnerio.acccountSecurity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class AccountSecurityActivity200409$ViewHolder_ViewBinding implements Unbinder {
    private AccountSecurityActivity200409.ViewHolder target;

    /**
     * The source is the row view handed to ButterKnife.bind in the ViewHolder constructor, so
     * tvTitle and tvState are found only within that row. Both ids must be present in every row.
     */
    public AccountSecurityActivity200409$ViewHolder_ViewBinding(AccountSecurityActivity200409.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountSecurityActivity200409.ViewHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvState = null;
    }
}
