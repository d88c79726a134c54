/*
 * Shows account records in a RecyclerView, one inflated row per record. Each row shows the date,
 * the amount and a type name that RecordType looks up from the record's type code. The adapter
 * keeps the caller's list object, so changes the caller makes show up after a notify. Binding the
 * last row calls an optional load-more listener, so the screen can fetch more data when the user
 * scrolls to the end.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myPrincipal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.model.general.RecordType;
import com.solnerio.shike.model.mine.myMoneyAccount.AccountRecord;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

public class CapitalRecordAdapter extends RecyclerView.Adapter<CapitalRecordAdapter.CapitalRecordViewHolder> {
    private List<AccountRecord.Data.ListBean> dataList;
    private Context context;
    private RecordType recordTypeData;
    /**
     * This listener is optional. While it is null, reaching the end of the list does nothing.
     */
    private LoadMoreWrapper.OnLoadMoreListener listener;

    public void setListener(LoadMoreWrapper.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public CapitalRecordAdapter(List<AccountRecord.Data.ListBean> data, Context context, RecordType recordTypeData) {
        dataList = data;
        this.context = context;
        this.recordTypeData = recordTypeData;
    }

    @NonNull
    @Override
    public CapitalRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(
                R.layout.layout_capital_record_item,
                parent,
                false);
        return new CapitalRecordViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CapitalRecordViewHolder holder, int position) {
        AccountRecord.Data.ListBean listBean = dataList.get(position);
        holder.tvRecordDate.setText(listBean.getAction_date());
        holder.tvRecordMoney.setText(listBean.getScore_nums());
        holder.tvRecordType.setText(recordTypeData.getActionType(listBean.getAction_type()));
        // The load-more request is tied to the last row being bound. With 10 records, binding
        // position 9 calls the listener, and it is called again each time that row is rebound. An
        // empty list binds no rows, so it never triggers a request.
        if (position == dataList.size() - 1) {
            if (listener != null) {
                listener.onLoadMoreRequested();
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class CapitalRecordViewHolder extends RecyclerView.ViewHolder {

        TextView tvRecordType;
        TextView tvRecordDate;
        TextView tvRecordMoney;
        TextView tvResultMoney;

        public CapitalRecordViewHolder(View itemView) {
            super(itemView);
            // Runs the generated CapitalRecordAdapter$CapitalRecordViewHolder_ViewBinding against
            // this row view, which fills the four TextView fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
