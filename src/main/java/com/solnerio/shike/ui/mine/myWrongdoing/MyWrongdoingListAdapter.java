/*
 * Adapter for violation records; its row count is the size of the list it shares with the
 * activity. Each row is inflated from item_my_wrongdoing_list, and its holder binds four TextViews
 * through ButterKnife.
 */
package com.solnerio.shike.ui.mine.myWrongdoing;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnerio.shike.R;

import java.util.List;

public class MyWrongdoingListAdapter extends RecyclerView.Adapter<MyWrongdoingListAdapter.MyViewHolder> {

    /**
     * The same list object the activity holds; it must not be null, because getItemCount reads its
     * size.
     */
    List<Object> dataList ;
    Context mContext;

    public MyWrongdoingListAdapter(List<Object> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row gets no params from the parent, and the layout
        // manager gives it default params when it is added.
        return new MyViewHolder(View.inflate(mContext, R.layout.item_my_wrongdoing_list,null));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
    }


    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvPunish)
        TextView tvPunish;
        @BindView(R.id.tvTitleReason)
        TextView tvTitleReason;
        @BindView(R.id.tvReason)
        TextView tvReason;
        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding runs after super, so itemView is already set when the fields are looked up.
            ButterKnife.bind(this,itemView);
        }
    }
}
