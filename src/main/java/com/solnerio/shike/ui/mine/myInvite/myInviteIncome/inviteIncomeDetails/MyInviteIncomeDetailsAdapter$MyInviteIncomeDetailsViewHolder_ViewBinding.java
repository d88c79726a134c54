/*
 * Fills the row holder's three TextView fields from the item view by id, and clears them on
 * unbind. A required view missing from the item layout makes the lookup fail.
 */
package com.solnerio.shike.ui.mine.myInvite.myInviteIncome.inviteIncomeDetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnerio.shike.R;

public class MyInviteIncomeDetailsAdapter$MyInviteIncomeDetailsViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can null the holder's fields; it is set to null on the first
     * unbind.
     */
    private MyInviteIncomeDetailsAdapter.MyInviteIncomeDetailsViewHolder target;

    @UiThread
    public MyInviteIncomeDetailsAdapter$MyInviteIncomeDetailsViewHolder_ViewBinding(MyInviteIncomeDetailsAdapter.MyInviteIncomeDetailsViewHolder target,
                                                                                    View source) {
        this.target = target;

        // All three ids must exist in the inflated item layout, or the required lookup fails when
        // the holder is built.
        target.tvRecordType = Utils.findRequiredViewAsType(source, R.id.tvRecordType, "field 'tvRecordType'", TextView.class);
        target.tvRecordMoney = Utils.findRequiredViewAsType(source, R.id.tvRecordMoney, "field 'tvRecordMoney'", TextView.class);
        target.tvRecordDate = Utils.findRequiredViewAsType(source, R.id.tvRecordDate, "field 'tvRecordDate'", TextView.class);
    }

    @Override
    public void unbind() {
        MyInviteIncomeDetailsAdapter.MyInviteIncomeDetailsViewHolder target = this.target;
        // Repeating unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecordType = null;
        target.tvRecordMoney = null;
        target.tvRecordDate = null;

    }
}
