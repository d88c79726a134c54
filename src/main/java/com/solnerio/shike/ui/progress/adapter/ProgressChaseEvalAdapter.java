/*
 * Fills list rows for chase-evaluation order entries. Glide loads the platform and goods images
 * with a default image, shop and goods text come from the bean, and the reward and status views
 * are shown or hidden by a flag and by empty checks. Up to two buttons described by the server are
 * styled from hex colour strings, and their clicks go through operation. operation either calls
 * the AfterServiceClickListener given to the constructor or opens a web page. A tap elsewhere on
 * the row opens the entry's redirect URL.
 */
package com.solnerio.shike.ui.progress.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.progress.EvaluateListBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ProgressChaseEvalAdapter extends CommonAdapter<EvaluateListBean.DataBean.DataListChaseBean> {

    /**
     * Set once by the constructor. operation calls it with the order number for "service" buttons,
     * so it must be non-null whenever such a button can appear.
     */
    private AfterServiceClickListener mClickListener;

    public ProgressChaseEvalAdapter(Context context, int layoutId, List<EvaluateListBean.DataBean.DataListChaseBean> datas, AfterServiceClickListener clickListener) {
        super(context, layoutId, datas);
        mClickListener = clickListener;
    }

    @Override
    protected void convert(ViewHolder holder, EvaluateListBean.DataBean.DataListChaseBean progressListBean, int position) {

        // The same default image is used as the placeholder while loading and as the fallback on
        // error. dontAnimate sets the result without a transition.
        Glide.with(mContext).load(progressListBean.getPlat_img())
                .placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                .error(mContext.getResources().getDrawable(R.drawable.default_good))
                .dontAnimate().into(((ImageView) holder.getView(R.id.imgPlat)));
        ((TextView)holder.getView(R.id.tvShopName)).setText(progressListBean.getShop_name());
        Glide.with(mContext).load(progressListBean.getGoods_img())
                .placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                .error(mContext.getResources().getDrawable(R.drawable.default_good))
                .dontAnimate().into(((ImageView) holder.getView(R.id.imgGoods)));
        ((TextView)holder.getView(R.id.tvGoodsName)).setText(progressListBean.getGoods_name());
        ((TextView)holder.getView(R.id.tvPrice)).setText(progressListBean.getPrice()+"x"+progressListBean.getBuy_num());
        // An is_show_reward of 0 hides both the reward label and its value. Any other value shows
        // them and writes the label and the reward-gold text. Each branch sets visibility
        // explicitly because rows are recycled, so a view hidden for one entry would otherwise
        // stay hidden for the next.
        if(0 == progressListBean.getIs_show_reward()) {
            ((TextView) holder.getView(R.id.tvPrincipal)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tvTitlePrincipal)).setVisibility(View.GONE);
        } else {
            ((TextView) holder.getView(R.id.tvPrincipal)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tvTitlePrincipal)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tvTitlePrincipal)).setText("奖励金豆：");
            ((TextView)holder.getView(R.id.tvPrincipal)).setText(progressListBean.getReward_gold());
        }
        ((TextView)holder.getView(R.id.tvOrderSn)).setText(progressListBean.getOrder_sn());

        // The getter chain needs order_description_operation and order_description to be non-null.
        // The status view is shown only when the status string is non-empty.
        if (!StringUtils.isEmpty(progressListBean.getOrder_description_operation().getOrder_description().getOrder_status())) {
            ((TextView)holder.getView(R.id.tvState)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.tvState)).setText(progressListBean.getOrder_description_operation().getOrder_description().getOrder_status());
        } else {
            ((TextView)holder.getView(R.id.tvState)).setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(progressListBean.getOrder_description_operation().getOrder_description().getOrder_status_txt())) {
            ((TextView)holder.getView(R.id.tvNotice)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.tvNotice)).setText(progressListBean.getOrder_description_operation().getOrder_description().getOrder_status_txt());
        } else {
            ((TextView)holder.getView(R.id.tvNotice)).setVisibility(View.GONE);
        }


        // The button count picks the layout. With two or more buttons, index 0 fills saleAfter,
        // index 1 fills tvApply and any further entries are ignored. With exactly one, it goes to
        // tvApply and saleAfter is hidden. With none, both are hidden. Colours get a "#" prefix,
        // so "FF6600" becomes "#FF6600". Color.parseColor throws IllegalArgumentException on a
        // string it cannot parse.
        if(progressListBean.getOrder_description_operation().getOrder_btn().size() > 1) {
            ((TextView)holder.getView(R.id.saleAfter)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.tvApply)).setVisibility(View.VISIBLE);

            ((TextView)holder.getView(R.id.saleAfter)).setText(progressListBean.getOrder_description_operation().getOrder_btn().get(0).getTxt());
            ((TextView)holder.getView(R.id.saleAfter)).setTextColor(Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getFont_color()));
            ((TextView)holder.getView(R.id.saleAfter)).setBackground(getDrawable(Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getColor()),Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getBorder_color())));

            ((TextView)holder.getView(R.id.tvApply)).setText(progressListBean.getOrder_description_operation().getOrder_btn().get(1).getTxt());
            ((TextView)holder.getView(R.id.tvApply)).setTextColor(Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(1).getFont_color()));
            ((TextView)holder.getView(R.id.tvApply)).setBackground(getDrawable(Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(1).getColor()),Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(1).getBorder_color())));
            ((TextView)holder.getView(R.id.saleAfter)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button's name and url are read from the bound bean only when the click
                    // happens, then passed to operation with the row's order number.
                    operation(progressListBean.getOrder_description_operation().getOrder_btn().get(0).getName(),
                            progressListBean.getOrder_description_operation().getOrder_btn().get(0).getUrl(),
                            progressListBean.getOrder_sn());
                }
            });
            ((TextView)holder.getView(R.id.tvApply)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    operation(progressListBean.getOrder_description_operation().getOrder_btn().get(1).getName(),
                            progressListBean.getOrder_description_operation().getOrder_btn().get(1).getUrl(),
                            progressListBean.getOrder_sn());
                }
            });
        } else if(progressListBean.getOrder_description_operation().getOrder_btn().size() == 1) {
            ((TextView)holder.getView(R.id.saleAfter)).setVisibility(View.GONE);
            ((TextView)holder.getView(R.id.tvApply)).setVisibility(View.VISIBLE);

            ((TextView)holder.getView(R.id.tvApply)).setText(progressListBean.getOrder_description_operation().getOrder_btn().get(0).getTxt());
            ((TextView)holder.getView(R.id.tvApply)).setTextColor(Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getFont_color()));
            ((TextView)holder.getView(R.id.tvApply)).setBackground(getDrawable(Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getColor()),Color.parseColor("#" + progressListBean.getOrder_description_operation().getOrder_btn().get(0).getBorder_color())));
            ((TextView)holder.getView(R.id.tvApply)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A lone button is looked up at index 0, the same entry that would fill
                    // saleAfter when there are two.
                    operation(progressListBean.getOrder_description_operation().getOrder_btn().get(0).getName(),
                            progressListBean.getOrder_description_operation().getOrder_btn().get(0).getUrl(),
                            progressListBean.getOrder_sn());
                }
            });
        } else {
            ((TextView)holder.getView(R.id.saleAfter)).setVisibility(View.GONE);
            ((TextView)holder.getView(R.id.tvApply)).setVisibility(View.GONE);
        }
        // A tap on any part of the row outside the buttons opens the redirect URL, because the
        // buttons have their own listeners and receive their own taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiHelp2.startJJWebActivity(progressListBean.getRedirect_url());
            }
        });
    }

    /**
     * Sends a button click by its name. A null or empty name does nothing. "service" passes the
     * order number to the listener. Any name other than "service" or "tips" opens url in the web
     * activity, but only when url is non-empty. For example, the name "detail" with an empty url
     * does nothing.
     */
    private void operation (String name, String url, String order_sn) {
        if (!TextUtils.isEmpty(name)) {
            if (name.equals("service")) {
                mClickListener.onClick(order_sn);
            } else if (name.equals("tips")) {
                // tips buttons have no action
            } else {
                if (!TextUtils.isEmpty(url)) {
                    UiHelp2.startJJWebActivity(url);
                }
            }
        }
    }

    /**
     * Builds the button background from colours already parsed by the caller. The stroke width and
     * corner radius are in pixels, so a radius of 10 on a density-3 screen is about 3.3 dp.
     */
    private GradientDrawable getDrawable(int color,int borderColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);// 设置填充颜色
        gradientDrawable.setStroke(1, borderColor);// 设置边框粗细和颜色
        gradientDrawable.setCornerRadius(10 );// 设置圆角半径
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        return gradientDrawable;
    }

    /**
     * Implemented by whoever builds the adapter. It receives the order_sn of the row whose
     * "service" button was tapped.
     */
    public interface AfterServiceClickListener {
        void onClick(String orderSn);
    }
}
