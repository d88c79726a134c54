/*
 * Binds one commission-income row like the other delegates, but takes its date from create_time;
 * the RecordType passed in is parsed by the activity from server params or a bundled asset.
 */
package com.solnerio.shike.ui.mine.myInvite.myInviteIncome.inviteIncomeDetails;

import com.solnerio.shike.model.general.RecordType;
import com.solnerio.shike.model.mine.myInvite.myInviteIncome.InviteIncomeDetailDataBean;

public class BindCommissionHolderDelegate implements MyInviteIncomeDetailsAdapter.BindHolderDelegate {
    /**
     * Set once in the constructor and never reassigned here.
     */
    RecordType recordType;

    public BindCommissionHolderDelegate(RecordType recordType) {
        this.recordType = recordType;
    }

    @Override
    public void onBindViewHolder(MyInviteIncomeDetailsAdapter.MyInviteIncomeDetailsViewHolder holder, InviteIncomeDetailDataBean.DataBean.ListBean bean) {
        holder.tvRecordType.setText(String.format("%s-%s", bean.getComment(), bean.getNickname()));
        holder.tvRecordMoney.setText(String.format("+%s", bean.getReturn_money()));
        // Commission rows take their date from create_time, not record_time or add_time.
        holder.tvRecordDate.setText(bean.getCreate_time());
    }
}
