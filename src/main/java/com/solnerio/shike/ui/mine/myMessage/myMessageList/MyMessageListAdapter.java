/*
 * Supplies RecyclerView rows for the message list. The row count comes from the shared dataList,
 * and each row is a MessageListItemViewHolder with three bound TextViews.
 */
package com.solnerio.shike.ui.mine.myMessage.myMessageList;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnerio.shike.R;

import java.util.List;

public class MyMessageListAdapter extends RecyclerView.Adapter<MyMessageListAdapter.MessageListItemViewHolder> {

    List<Object> dataList;
    Context mContext;

    public MyMessageListAdapter(List<Object> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MessageListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout attributes are not applied
        // against the RecyclerView.
        return new MessageListItemViewHolder(View.inflate(mContext, R.layout.item_my_message_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageListItemViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Reads the list passed in by MyMessageListActivity, so EmptyWrapper sees zero and shows
        // its empty view while that list is empty.
        return dataList.size();
    }

    static class MessageListItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvMessageType;
        TextView tvMessageContent;

        public MessageListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
