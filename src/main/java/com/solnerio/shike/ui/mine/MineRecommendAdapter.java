/*
 * Shows recommended goods as rows with image, platform badge, name, struck-through price and
 * applicant count, and asks for more data when the last row is bound. Rows are inflated from
 * item_progress_like and filled through the nested holder, whose @BindView fields Butter Knife
 * sets; tapping a row opens goods detail by trade_sn. The list is the caller's own reference, so
 * changes the caller makes to it show up here once the adapter is notified.
 */
package com.solnerio.shike.ui.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.mine.MineGuessLikeBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.PlatUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class MineRecommendAdapter extends RecyclerView.Adapter<MineRecommendAdapter.MineRecommendViewHolder> {

    /**
     * The initial empty list is always replaced by the constructor argument, which is held by
     * reference, not copied.
     */
    private List<MineGuessLikeBean.DataBean.ListBean> dataList = new ArrayList<>();
    private Context context;
    /**
     * Optional; while null, reaching the last row triggers no load.
     */
    private LoadMoreWrapper.OnLoadMoreListener listener;

    public MineRecommendAdapter(Context context, List<MineGuessLikeBean.DataBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setListener(LoadMoreWrapper.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public MineRecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineRecommendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_progress_like, parent, false));
    }

    @Override
    public void onBindViewHolder(MineRecommendViewHolder holder, int position) {
        MineGuessLikeBean.DataBean.ListBean bean = dataList.get(position);
        Glide.with(context).load(bean.getGoods_img())
                .placeholder(context.getResources().getDrawable(R.drawable.default_good))
                .error(context.getResources().getDrawable(R.drawable.default_good))
                .dontAnimate()
                .into(holder.imgGoods);
        //加载平台
        PlatUtil.setPlat(context, bean.getPlat_id(), holder.imgPlat);
        //设置商品名字
        holder.shopName.setText(bean.getGoods_name());

        // Text is the currency sign plus the price; the strike spans 1 to length+1, covering only
        // the price, and the sign alone is drawn at 12 dp. For price "39.9" the text is 5
        // characters, strike 1–5, sign span 0–1.
        SpannableString ss = new SpannableString("\u00A5" + bean.getPrice());
        ss.setSpan(new StrikethroughSpan(), 1, bean.getPrice().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvPrice.setText(ss);

        //设置多少人申请
        holder.tvLimit.setText(bean.getApply_num() + "人申请");

        //item点击事件
        holder.itemView.setOnClickListener(view -> {
            // The first argument is passed empty; only trade_sn identifies the goods.
            UiHelp2.openGoodsDetail("", bean.getTrade_sn());
        });

        // Fires on every bind of the last position, including rebinds after scrolling back, so
        // onLoadMoreRequested can be called more than once for the same end of list.
        if (position == dataList.size() - 1 && listener != null) {
            listener.onLoadMoreRequested();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    static class MineRecommendViewHolder extends RecyclerView.ViewHolder {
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

        MineRecommendViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through
            // MineRecommendAdapter$MineRecommendViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

    }
}
