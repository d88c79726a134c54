/*
 * Binds free-goods items to recommended-goods rows, each showing the image, a platform icon, the
 * name, a ¥-prefixed price and a quantity limit. A click opens the goods detail by trade type and
 * trade_sn. The adapter also triggers paging: binding the final item calls the load-more listener,
 * which has to filter out repeat requests itself.
 */
package com.solnerio.shike.ui.homePage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.FreeBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.PlatUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {


    Context context;
    /**
     * The constructor replaces this empty list with the caller's list, which is kept by reference.
     */
    List<FreeBean.DataBean.ListBean> dataList = new ArrayList<>();

    /**
     * Optional; while it is null, reaching the last item requests nothing.
     */
    LoadMoreWrapper.OnLoadMoreListener listener;

    public HomeAdapter(Context context, List<FreeBean.DataBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setListener(LoadMoreWrapper.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new HomeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_recommend_goods, viewGroup, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int i) {
        FreeBean.DataBean.ListBean bean = dataList.get(i);

        Glide.with(context)
                .load(bean.getGoods_img())
                .into(holder.imgGoods);
        PlatUtil.setPlat(context, bean.getPlat_id(), holder.imgPlat);
        holder.shopName.setText(bean.getGoods_name());
        holder.tvPrice.setText("¥" + bean.getPrice());
        holder.tvLimit.setText("限量" + bean.getTotal_num() + "份");
        holder.itemView.setOnClickListener(view -> {
            // The lambda captures this bind's bean, so each rebind installs a new listener for the
            // new item.
            UiHelp2.openGoodsDetail(bean.getTrade_type(), bean.getTrade_sn());
        });

        // Binding the last item requests the next page
        if (i == dataList.size() - 1) {
            // An empty list never binds, so this adapter makes no page request until at least one
            // item exists.
            if (listener != null) {
                listener.onLoadMoreRequested();
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgGoods)
        ImageView imgGoods;
        @BindView(R.id.imgPlat)
        ImageView imgPlat;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvLimit)
        TextView tvLimit;

        HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
