/*
 * Renders followed items in a RecyclerView through CommonAdapter. Each row shows an image, shop
 * name, goods name, remaining count, price, platform icon and an action button. Taps on the button
 * and on the cancel area go to OnitemClickLinter with an action string and the row position. A tap
 * on the image opens a detail page chosen by the item's type, and binding the last row fires the
 * load-more listener.
 */
package com.solnerio.shike.ui.mine.myAttention;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.model.mine.myAttention.MyAttentionListDataBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.PlatUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

public class AttentionListAdapter extends CommonAdapter<MyAttentionListDataBean.DataBean.ListBean> {

    /**
     * Optional; while it is null, reaching the last row requests nothing.
     */
    private LoadMoreWrapper.OnLoadMoreListener listener;

    public void setListener(LoadMoreWrapper.OnLoadMoreListener onLoadMoreListener) {
        this.listener = onLoadMoreListener;
    }

    /**
     * The click callback may be null; each click handler checks it before calling.
     */
    public AttentionListAdapter(Context context, int layoutId, List<MyAttentionListDataBean.DataBean.ListBean> list, OnitemClickLinter onitemClickLinter) {
        super(context, layoutId, list);
        this.onitemClickLinter = onitemClickLinter;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, MyAttentionListDataBean.DataBean.ListBean item, int position) {
        ImageView goodsIv = holder.getView(R.id.goodsIv);
        ImageView imAttr = holder.getView(R.id.im_attr);
        TextView tvStoreName = holder.getView(R.id.tv_store_name);
        TextView goodsName = holder.getView(R.id.goodsName);
        TextView leftNums = holder.getView(R.id.leftNums);
        TextView price = holder.getView(R.id.price);
        TextView tvApply = holder.getView(R.id.tv_apply);
        RelativeLayout rlCancelAttention = holder.getView(R.id.rl_cancle_attent);

        // The default_good image shows while the image loads and also when loading fails.
        Glide.with(mContext).load(item.getGoods_img()).placeholder(R.drawable.default_good).error(R.drawable.default_good)
                .dontAnimate().into(goodsIv);
        goodsName.setText(item.getGoods_name());
        tvStoreName.setText(item.getShop_name());
        leftNums.setText("剩余" + item.getTotal_num() + "件");
        price.setText("¥" + item.getPrice_buy_num());
        PlatUtil.setPlat(mContext, item.getShop_plat(), imAttr);
        tvApply.setText(item.getContent());
        // status must be non-null. Only "2" enables the button in white text; any other value
        // disables it in gray, and a disabled view does not fire its click listener.
        if(item.getStatus().equals("2")){
            tvApply.setEnabled(true);
            tvApply.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            tvApply.setEnabled(false);
            tvApply.setTextColor(mContext.getResources().getColor(R.color.light_gray_text_color));
        }
        // Listeners are reset on every bind, so a recycled row reports the position of the item it
        // now shows.
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClickLinter != null) {
                    // The fragment compares these exact action strings, so both sides must spell
                    // them the same way.
                    onitemClickLinter.onLikeClick("去申请",position);
                }
            }
        });
        rlCancelAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClickLinter!=null){
                        onitemClickLinter.onLikeClick("取消关注",position);
                    }
                }
        });
        
        goodsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tradeId = item.getTrade_sn();
                String type = item.getType();
                // A null or empty type opens nothing, and so does any value other than "0" to "4".
                if(type == null || type.equals("")) return;
                // Each type picks a URL suffix; for example, type "2" with trade_sn "A1" opens
                // NEW_DETAIL_URL + "A1/gold_convert".
                switch (type) {
                    case "0":
                        UiHelp2.openDetail(UrlConfig.NEW_DETAIL_URL + tradeId);
                        break;
                    case "1":
                        UiHelp2.openDetail(UrlConfig.NEW_DETAIL_URL + tradeId + "/must_be");
                        break;
                    case "2":
                        UiHelp2.openDetail(UrlConfig.NEW_DETAIL_URL + tradeId + "/gold_convert");
                        break;
                    case "3":
                        UiHelp2.openDetail(UrlConfig.NEW_DETAIL_URL + tradeId + "/ticket_convert");
                        break;
                    case "4":
                        UiHelp2.openDetail(UrlConfig.NEW_DETAIL_URL + tradeId + "/score_exchange");
                        break;
                }
            }
        });
    }

    public interface OnitemClickLinter {
        void onLikeClick(String action, int position);
    }

    private OnitemClickLinter onitemClickLinter;

    /**
     * Runs after the normal bind. It fires the listener whenever the last data row is bound,
     * rebinds included, so the listener must guard against duplicate requests. An empty list never
     * matches, because size - 1 is -1.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == mDatas.size() - 1&&listener!=null){
            listener.onLoadMoreRequested();
        }
    }
}
