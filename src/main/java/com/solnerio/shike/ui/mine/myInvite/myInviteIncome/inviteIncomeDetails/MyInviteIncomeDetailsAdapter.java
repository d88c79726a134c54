/*
 * Adapts the activity's list of income records into rows, inflating one item layout per holder.
 * Filling a row is left to a BindHolderDelegate set from outside, so one adapter serves all three
 * income types. The list is the caller's own instance: the caller mutates it and then notifies the
 * wrapper that sits around this adapter.
 */
package com.solnerio.shike.ui.mine.myInvite.myInviteIncome.inviteIncomeDetails;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.model.mine.myInvite.myInviteIncome.InviteIncomeDetailDataBean;

import java.util.List;

public class MyInviteIncomeDetailsAdapter extends RecyclerView.Adapter<MyInviteIncomeDetailsAdapter.MyInviteIncomeDetailsViewHolder> {
    Context context;

    /**
     * Shared with the caller, not copied. getItemCount and onBindViewHolder always see its current
     * contents.
     */
    List<InviteIncomeDetailDataBean.DataBean.ListBean> dataList;

    /**
     * May be null until setDelegate is called; rows are then created but left unfilled.
     */
    BindHolderDelegate delegate;

    public void setDelegate(BindHolderDelegate delegate) {
        this.delegate = delegate;
    }

    public MyInviteIncomeDetailsAdapter(Context context, List<InviteIncomeDetailDataBean.DataBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyInviteIncomeDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the RecyclerView adds the row view itself while the parent's
        // layout params still apply.
        return new MyInviteIncomeDetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_invite_income_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyInviteIncomeDetailsViewHolder holder, int i) {
        // The position is used directly as a list index, which is valid only while the list and
        // the notify calls agree.
        InviteIncomeDetailDataBean.DataBean.ListBean bean = dataList.get(i);

        // Without a delegate, a recycled holder keeps whatever text it showed before.
        if (delegate != null) {
            delegate.onBindViewHolder(holder, bean);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyInviteIncomeDetailsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvRecordType)
        TextView tvRecordType;

        @BindView(R.id.tvRecordMoney)
        TextView tvRecordMoney;

        @BindView(R.id.tvRecordDate)
        TextView tvRecordDate;

        public MyInviteIncomeDetailsViewHolder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife fills the three fields from itemView through the generated holder
            // binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One implementation per income type; each one chooses which date field of the bean is shown.
     */
    public interface BindHolderDelegate {
        void onBindViewHolder(MyInviteIncomeDetailsViewHolder holder, InviteIncomeDetailDataBean.DataBean.ListBean bean);
    }
}
