/*
 * Binds invited friends into rows. Each row shows a circular avatar loaded with Glide, the
 * nickname, a comment, a joined and last-task line, and an invite count, and row taps are reported
 * through an AdapterView.OnItemClickListener. The list is the caller's own instance rather than a
 * copy, so the owner changes it and then notifies whichever adapter wraps this one.
 */
package com.solnerio.shike.ui.mine.myInvite;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.mine.myInvite.MyFriendListDataBean;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.GlideCircleTransform;

import java.util.List;

public class MyInviteListAdapter extends RecyclerView.Adapter<MyInviteListAdapter.MyInviteListViewHolder> {
    /**
     * The list is held by reference from the constructor, and getItemCount and onBindViewHolder
     * read it live.
     */
    List<MyFriendListDataBean.DataBean.ListBean> dataList;
    Context context;
    AdapterView.OnItemClickListener listener;

    public void setListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public MyInviteListAdapter(Context context, List<MyFriendListDataBean.DataBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyInviteListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyInviteListViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_my_invite, parent, false));
    }

    @Override
    public void onBindViewHolder(MyInviteListViewHolder holder, int position) {
        MyFriendListDataBean.DataBean.ListBean bean = dataList.get(position);
        Glide.with(context).load(bean.getFace()).transform(new GlideCircleTransform(context)).into(holder.imgHeader);
        holder.tvFriendName.setText(bean.getNickname());
        holder.tvFriendState.setText(bean.getComments());

        // The activity line starts as reg_time plus the join suffix. When last_task_time is
        // non-empty, a slash, that time and the last-task suffix are appended, so reg A and last B
        // give A加入/B最后申请任务.
        String text = String.format("%s加入", bean.getReg_time());
        if (! StringUtils.isEmpty(bean.getLast_task_time())) {
            text = String.format("%s/%s最后申请任务", text, bean.getLast_task_time());
        }

        holder.tvFriendAct.setText(text);
        holder.tvResultMoney.setText(bean.getInvite_num());
        // The listener is read at click time, so one set after binding still fires. The captured
        // bind-time position is the dataList index and is passed as both position and id, with a
        // null parent.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(null, view, position, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class MyInviteListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgHeader)
        ImageView imgHeader;
        @BindView(R.id.tvFriendName)
        TextView tvFriendName;
        @BindView(R.id.tvFriendAct)
        TextView tvFriendAct;
        @BindView(R.id.tvFriendState)
        TextView tvFriendState;
        @BindView(R.id.tvResultMoney)
        TextView tvResultMoney;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;

        public MyInviteListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
