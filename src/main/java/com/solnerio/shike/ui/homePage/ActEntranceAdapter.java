/*
 * Adapts a list of entrance entries to a list-style view: each row shows the entry's name and an
 * image loaded with Glide, which falls back to a default drawable while loading or on error.
 * Clicks go to an optional item-click listener with the row position, and the caller looks up the
 * entry and acts on it.
 */
package com.solnerio.shike.ui.homePage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.homepage.HomeConfigBean;
import com.solnerio.shike.ui.adapter.photo.RecyclerItemClickListener;

import java.util.List;

public class ActEntranceAdapter extends BaseAdapter {

    Context context;
    List<HomeConfigBean.DataBean.EnterBean> dataList;
    /**
     * Optional; while it is null, row clicks are ignored.
     */
    RecyclerItemClickListener.OnItemClickListener listener;

    public void setListener(RecyclerItemClickListener.OnItemClickListener listener) {
        this.listener = listener;
    }

    public ActEntranceAdapter(Context context, List<HomeConfigBean.DataBean.EnterBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, so nothing from the passed-in convertView carries
        // over.
        convertView = View.inflate(context, R.layout.item_home_act_entrance, null);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tvtitle);
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.imgIcon);

        tvTitle.setText(dataList.get(position).getName());
        Glide.with(context)
                .load(dataList.get(position).getImg())
                .placeholder(context.getResources().getDrawable(R.drawable.default_good))
                .error(context.getResources().getDrawable(R.drawable.default_good))
                .into(imgIcon);

        convertView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        });


        return convertView;
    }
}
