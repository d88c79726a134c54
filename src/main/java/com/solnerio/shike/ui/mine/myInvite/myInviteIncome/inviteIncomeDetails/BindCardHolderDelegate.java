/*
 * Binds one card-income row: the comment and nickname joined by a dash, the amount with a plus
 * sign, and the record_time field as the date.
 */
package com.solnerio.shike.ui.mine.myInvite.myInviteIncome.inviteIncomeDetails;

import com.solnerio.shike.model.mine.myInvite.myInviteIncome.InviteIncomeDetailDataBean;

public class BindCardHolderDelegate implements MyInviteIncomeDetailsAdapter.BindHolderDelegate {

    @Override
    public void onBindViewHolder(MyInviteIncomeDetailsAdapter.MyInviteIncomeDetailsViewHolder holder, InviteIncomeDetailDataBean.DataBean.ListBean bean) {
        holder.tvRecordType.setText(String.format("%s-%s", bean.getComment(), bean.getNickname()));
        holder.tvRecordMoney.setText(String.format("+%s", bean.getReturn_money()));
        // Unlike the commission and ticket delegates, this row's date comes from record_time.
        holder.tvRecordDate.setText(bean.getRecord_time());
    }
}
