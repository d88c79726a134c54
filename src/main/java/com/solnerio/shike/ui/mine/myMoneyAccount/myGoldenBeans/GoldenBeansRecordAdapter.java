/*
 * Lists golden-bean account records in a RecyclerView, with one item_mycommission row per entry
 * showing the date, the amount and an action-type label resolved through recordTypeData. The
 * adapter holds the caller's list by reference, so the caller appends to it and then notifies the
 * adapter. Binding the last row fires the load-more listener, which lets the caller fetch the next
 * page.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myGoldenBeans;

import android.content.Context;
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

/**
 * 金豆记录adapter
 */
public class GoldenBeansRecordAdapter extends RecyclerView.Adapter<GoldenBeansRecordAdapter.MyViewHolder> {

    private Context mContext;
    private List<AccountRecord.Data.ListBean> mDataList;
    private LoadMoreWrapper.OnLoadMoreListener listener;
    private RecordType recordTypeData;

    /**
     * Optional; if no listener is set, reaching the end of the list requests nothing.
     */
    public void setListener(LoadMoreWrapper.OnLoadMoreListener listener){
        this.listener = listener;
    }

    public GoldenBeansRecordAdapter(Context mContext, List<AccountRecord.Data.ListBean> mDataList,RecordType recordTypeData) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.recordTypeData = recordTypeData;
    }

    @Override
    public GoldenBeansRecordAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mycommission, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AccountRecord.Data.ListBean data = mDataList.get(position);
        holder.tvTime.setText(data.getAction_date());
        holder.tvCommissionValue.setText(data.getScore_nums());
        // Maps the raw action_type code to display text through RecordType.
        holder.tvCommissionType.setText(recordTypeData.getActionType(data.getAction_type()));
        // Fires each time the last row is bound, e.g. with 10 items whenever position 9 binds, so
        // scrolling back over that row requests again.
        if (position == mDataList.size() - 1) {
            if (listener!=null)
                listener.onLoadMoreRequested();
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Its constructor binds the text fields through
     * GoldenBeansRecordAdapter$MyViewHolder_ViewBinding.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvCommissionType;
        TextView tvTime;
        TextView tvCommissionValue;
        TextView tvCommissionState;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
