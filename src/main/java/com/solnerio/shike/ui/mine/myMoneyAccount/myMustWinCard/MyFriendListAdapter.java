/*
 * Lists friends in a RecyclerView, with one row per entry of the given list. Each row shows a
 * circular avatar loaded with Glide, the nickname, the comment text and a line built from the join
 * and last-task times. Row taps go to the AdapterView.OnItemClickListener supplied at
 * construction. The list is kept by reference, so its owner changes it and then notifies the
 * adapter.
 */
package com.solnerio.shike.ui.mine.myMoneyAccount.myMustWinCard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.mine.myInvite.MyFriendListDataBean;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.GlideCircleTransform;

import java.util.List;

public class MyFriendListAdapter extends RecyclerView.Adapter<MyFriendListAdapter.MyFriendListViewHolder> {
    List<MyFriendListDataBean.DataBean.ListBean> dataList;
    AdapterView.OnItemClickListener listener;
    Context context;

    public MyFriendListAdapter(Context context, List<MyFriendListDataBean.DataBean.ListBean> dataList, AdapterView.OnItemClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyFriendListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyFriendListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_friend_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyFriendListViewHolder holder, final int position) {
        MyFriendListDataBean.DataBean.ListBean item = dataList.get(position);
        Glide.with(context).load(item.getFace())
                .transform(new GlideCircleTransform(context)).into(holder.imgHeader);
        holder.tvFriendName.setText(item.getNickname());
        holder.tvFriendState.setText(item.getComments());
        // The activity line always has the join time and gains the last task time only when that
        // is non-empty. For example, join A and task B give A加入/B最后申请任务, while join A alone gives
        // A加入.
        String first = String.format("%s加入", item.getReg_time());
        if (!StringUtils.isEmpty(item.getLast_task_time()))
            first = String.format("%s/%s最后申请任务", first, item.getLast_task_time());
        holder.tvFriendAct.setText(first);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // There is no AdapterView here, so parent is null and the bound position serves as
                // both position and id. That position is the one captured at bind time.
                listener.onItemClick(null, v, position, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class MyFriendListViewHolder extends RecyclerView.ViewHolder {
        ImageView imgHeader;
        TextView tvFriendName;
        TextView tvFriendAct;
        TextView tvFriendState;

        public MyFriendListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
