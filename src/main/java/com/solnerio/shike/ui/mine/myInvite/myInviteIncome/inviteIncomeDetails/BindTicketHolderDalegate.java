/*
 * Binds one ticket-income row: the comment and nickname joined by a dash, the amount with a plus
 * sign, and the add_time field as the date.
 */
package com.solnerio.shike.ui.mine.myInvite.myInviteIncome.inviteIncomeDetails;

import com.solnerio.shike.model.mine.myInvite.myInviteIncome.InviteIncomeDetailDataBean;

public class BindTicketHolderDalegate implements MyInviteIncomeDetailsAdapter.BindHolderDelegate {

    @Override
    public void onBindViewHolder(MyInviteIncomeDetailsAdapter.MyInviteIncomeDetailsViewHolder holder, InviteIncomeDetailDataBean.DataBean.ListBean bean) {
        holder.tvRecordType.setText(String.format("%s-%s", bean.getComment(), bean.getNickname()));
        // The plus sign is added here, so a raw value of 5 shows as +5.
        holder.tvRecordMoney.setText(String.format("+%s", bean.getReturn_money()));
        holder.tvRecordDate.setText(bean.getAdd_time());
    }
}
