/*
 * Binds withdrawal records into rows of the record item layout, reading from a list it shares with
 * the calling screen. Each row shows the date, the amount, the account holder name and the
 * credited amount. Row taps are passed to a listener of MultiItemTypeAdapter's click interface,
 * which this adapter holds but does not extend.
 */
package com.solnerio.shike.ui.mine.withDraw.withdrawRecord;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.model.mine.withDraw.WithdrawRecord.WithDrawRecordDataBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class WithDrawRecordAdapter extends RecyclerView.Adapter<WithDrawRecordAdapter.WithDrawRecordViewHolder> {
    static class WithDrawRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRecordType)
        TextView tvRecordType;
        @BindView(R.id.tvRecordDate)
        TextView tvRecordDate;
        @BindView(R.id.tvRecordMoney)
        TextView tvRecordMoney;
        @BindView(R.id.tvResultMoney)
        TextView tvResultMoney;

        public WithDrawRecordViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated text fields from the row view.
            ButterKnife.bind(this, itemView);
        }
    }

    private List<WithDrawRecordDataBean.DataBean.WithListBean> dataList;
    private Context context;
    /**
     * A single name is used for every row and set once per response; rows already bound keep the
     * old text until they are bound again.
     */
    private String truName;
    private MultiItemTypeAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(MultiItemTypeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setTruName(String truName) {
        this.truName = truName;
    }

    public WithDrawRecordAdapter(List<WithDrawRecordDataBean.DataBean.WithListBean> dataList, Context context) {
        // The list is kept by reference, so getItemCount and onBindViewHolder read whatever
        // changes the caller makes to it.
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public WithDrawRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WithDrawRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_capital_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WithDrawRecordViewHolder holder, int position) {
        WithDrawRecordDataBean.DataBean.WithListBean bean = dataList.get(position);
        holder.tvRecordDate.setText(bean.getAdd_date() );
        // The amount is shown with a plus sign in front, so 100 becomes +100.
        holder.tvRecordMoney.setText(String.format("+%s", bean.getWithdrawal_amount()));
        holder.tvRecordType.setText(String.format("提现至银行卡-%s", truName));
        holder.tvResultMoney.setText(String.format("实际到账：%s", bean.getUser_amount()));
        // A tap reports the position captured here at bind time; when no listener is set, taps do
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.itemView, holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
