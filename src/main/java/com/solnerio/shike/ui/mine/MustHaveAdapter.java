/*
 * Fills each cell from a CenterConfigMustBean with an image, a title and an optional tips label
 * that is hidden when it has no text.
 */
package com.solnerio.shike.ui.mine;

import android.content.Context;
import android.view.View;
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
 * 必备
 */
public class MustHaveAdapter extends CommonAdapter<MineLayoutDataBean.DataBean.CenterConfigMustBean> {

    public MustHaveAdapter(Context context, int layoutId, List<MineLayoutDataBean.DataBean.CenterConfigMustBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MineLayoutDataBean.DataBean.CenterConfigMustBean mustBean, int position) {
        // The image loads only for a non-empty URL, with default_good as placeholder and error
        // image; with an empty URL the image view is left untouched.
        if (!StringUtils.isEmpty(mustBean.getImg_url()))
            Glide.with(mContext)
                    .load(mustBean.getImg_url())
                    .placeholder(R.drawable.default_good)
                    .error(R.drawable.default_good)
                    .dontAnimate()
                    .into((ImageView) holder.getView(R.id.ivMustHave));
        ((TextView)holder.getView(R.id.tvMustHave)).setText(mustBean.getTitle());
        // Tips are switched both ways, so a reused cell never keeps an earlier item's tips: shown
        // with text when non-empty, GONE and taking no space when empty. The title just above,
        // unlike image and tips, is always set.
        if (!StringUtils.isEmpty(mustBean.getTips())){
            ((TextView)holder.getView(R.id.tvSmallTips)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.tvSmallTips)).setText(mustBean.getTips());
        }else {
            ((TextView)holder.getView(R.id.tvSmallTips)).setVisibility(View.GONE);
        }
    }
}
