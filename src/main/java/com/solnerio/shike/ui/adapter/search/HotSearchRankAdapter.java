/*
 * Binds each hot-search rank entry to a row showing the goods name, an image loaded by Glide, the
 * apply count and a numbered rank badge, and makes the row open goods detail when tapped. The
 * image request uses the default goods drawable both while loading and when loading fails. The
 * badge shows the adapter position and gets one background each for positions 1, 2 and 3, and a
 * shared background for every other position.
 */
package com.solnerio.shike.ui.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.HotSearchListBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.widget.RoundCornerImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Description: 热搜排行榜的适配器
 */
public class HotSearchRankAdapter extends CommonAdapter<HotSearchListBean.DataBean.HotListBean> {
    public HotSearchRankAdapter(Context context, int layoutId, List<HotSearchListBean.DataBean.HotListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HotSearchListBean.DataBean.HotListBean listBean, final int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(listBean.getGoods_name());
        RoundCornerImageView im_image = holder.getView(R.id.im_image);
        Glide.with(mContext).load(listBean.getGoods_img()).asBitmap().placeholder(mContext.getResources().getDrawable(R.drawable.default_good)).error(mContext.getResources().getDrawable(R.drawable.default_good)).into(im_image);
        TextView tv_sq_amount = holder.getView(R.id.tv_sq_amount);
        tv_sq_amount.setText(listBean.getApply_num());
        TextView tvNo = holder.getView(R.id.tvNo);
        //前3是特殊样式
        tvNo.setText(String.valueOf(position));
        if (position == 1) {
            //第1
            holder.getView(R.id.tvNo).setBackground(mContext.getResources().getDrawable(R.drawable.shape_hotrank_list_no1));
        } else if (position == 2) {
            //第2
            holder.getView(R.id.tvNo).setBackground(mContext.getResources().getDrawable(R.drawable.shape_hotrank_list_no2));
        } else if (position == 3) {
            //第3
            holder.getView(R.id.tvNo).setBackground(mContext.getResources().getDrawable(R.drawable.shape_hotrank_list_no3));
        } else {
            // A background is set on every bind, because a recycled badge view can still carry a
            // top-three background from the row it showed before.
            holder.getView(R.id.tvNo).setBackground(mContext.getResources().getDrawable(R.drawable.shape_hotrank_list_no_other));

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is passed empty, and the goods are named only by this entry's
                // trade serial.
                UiHelp2.openGoodsDetail("", listBean.getTrade_sn());
            }
        });
    }


}
