/*
 * Fills each play-grid cell with an image, title and subtitle from a CenterConfigMoreBean;
 * CommonAdapter inflates layoutId and calls convert once for each item it binds.
 */
package com.solnerio.shike.ui.mine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.mine.MineLayoutDataBean;
import com.solnerio.shike.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 玩法
 */
public class MorePlayAdapter extends CommonAdapter<MineLayoutDataBean.DataBean.CenterConfigMoreBean> {

    public MorePlayAdapter(Context context, int layoutId, List<MineLayoutDataBean.DataBean.CenterConfigMoreBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MineLayoutDataBean.DataBean.CenterConfigMoreBean moreBean, int position) {
        // Each view is written only when its value is non-empty; otherwise nothing here resets it,
        // so it keeps what it already shows.
        if (!StringUtils.isEmpty(moreBean.getImg_url())) {
            // mContext is the context held by CommonAdapter; default_good shows while loading and
            // when the load fails.
            Glide.with(mContext)
                    .load(moreBean.getImg_url())
                    .placeholder(R.drawable.default_good)
                    .error(R.drawable.default_good)
                    .dontAnimate()
                    .into((ImageView) holder.getView(R.id.ivMorePlay));
        }
        if (!StringUtils.isEmpty(moreBean.getTitle()))
            ((TextView) holder.getView(R.id.tvMorePlayTitle)).setText(moreBean.getTitle());
        if (!StringUtils.isEmpty(moreBean.getTips()))
            ((TextView) holder.getView(R.id.tvMorePlaySubTitle)).setText(moreBean.getTips());
    }
}
