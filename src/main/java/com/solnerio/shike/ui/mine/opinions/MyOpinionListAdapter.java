/*
 * Turns a list of BasicBean records into rows of item_my_opinion_list, one row for each list
 * element. Each row's click reports the holder's current adapter position to the listener set
 * through setListener. MyOpinionListActivity uses that to open the detail screen. The list is held
 * by reference, so its size at the time of the call is the item count.
 */
package com.solnerio.shike.ui.mine.opinions;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnerio.shike.R;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;

import java.util.List;

public class MyOpinionListAdapter extends RecyclerView.Adapter<MyOpinionListAdapter.MyViewHolder> {
    List<BasicBean> dataList;
    Context context;
    /**
     * May be null. Row clicks are ignored until setListener is called.
     */
    RecyclerItemClickListener.OnItemClickListener listener;

    public MyOpinionListAdapter(List<BasicBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public void setListener(RecyclerItemClickListener.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = View.inflate(context, R.layout.item_my_opinion_list, null);
        MyViewHolder holder = new MyViewHolder(inflate);
        // The position is read at click time, not when the holder is created, because holders are
        // reused for different positions. During changes to the data it can be
        // RecyclerView.NO_POSITION.
        inflate.setOnClickListener(view -> {
            if (null != listener) {
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvOpinionType.setText("注册/登录");
        holder.tvSubmitTime.setText("2019-09-09");
        holder.tvOpinionState.setText("未处理");
        holder.tvOpinionContent.setText("玻璃登录注册无法正常显示页面页面页面页面页面页面点击出现未响应无法完…");

    }

    @Override
    public int getItemCount() {
        // Counts dataList directly, so an empty list gives zero rows. That is the case in which
        // the activity's EmptyWrapper shows its placeholder.
        return dataList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter. The fields are package-private because
     * the binding class in this package assigns them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOpinionType)
        TextView tvOpinionType;
        @BindView(R.id.tvSubmitTime)
        TextView tvSubmitTime;
        @BindView(R.id.tvOpinionState)
        TextView tvOpinionState;
        @BindView(R.id.tvOpinionContent)
        TextView tvOpinionContent;

        public MyViewHolder(View inflate) {
            super(inflate);
            // Binding in the constructor means the four TextViews are set before onBindViewHolder
            // ever runs for this holder.
            ButterKnife.bind(this, inflate);
        }
    }
}
