/*
 * RecyclerView adapter for task order rows. convert fills each row with two Glide images, text
 * fields, status and notice lines that appear only when non-empty, and up to two buttons whose
 * text, colours and actions come from the row's order_btn list. Button clicks go through
 * operation, which sends "give_up" to the CancelClickListener and opens other buttons' URLs in a
 * web page. Binding the last row calls the optional load-more listener, which lets the list page.
 */
package com.solnerio.shike.ui.progress.ytx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.model.progress.OtherTypeTaskListBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

public class YtxTaskProgressAdapter extends CommonAdapter<OtherTypeTaskListBean.DataBean.ListBean> {
    /**
     * Optional; while it is null, reaching the last row requests nothing more.
     */
    LoadMoreWrapper.OnLoadMoreListener listener;

    public void setListener(LoadMoreWrapper.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public YtxTaskProgressAdapter(Context context, int layoutId, List<OtherTypeTaskListBean.DataBean.ListBean> datas, CancelClickListener cancelClickListener) {
        super(context, layoutId, datas);
        // Receives the bind_id and trade_sn of any row whose "give_up" button is tapped.
        mClickListener = cancelClickListener;
    }

    public interface CancelClickListener {
        void onClick(String bind_id, String trade_sn);
    }

    private CancelClickListener mClickListener;


    /**
     * With two or more buttons, entry 0 drives saleAfter and entry 1 drives tvApply, and any
     * further entries are ignored. With exactly one, only tvApply shows entry 0. With none, both
     * are hidden. Colours are hex strings with "#" added, so "ff5000" becomes "#ff5000";
     * Color.parseColor throws IllegalArgumentException on a malformed value. Each click listener
     * is set anew on every bind, so a recycled row acts for its current item.
     */
    @Override
    protected void convert(ViewHolder holder, OtherTypeTaskListBean.DataBean.ListBean listBean, final int position) {
        //平台类型图标
        Glide.with(mContext).load(listBean.getPlat_img())
                .placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                .error(mContext.getResources().getDrawable(R.drawable.default_good))
                .dontAnimate()
                .into((ImageView) holder.getView(R.id.imgPlat));

        ((TextView) holder.getView(R.id.tvShopName)).setText(listBean.getShop_name());

        //商品主图
        Glide.with(mContext).load(listBean.getGoods_img())
                .placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                .error(mContext.getResources().getDrawable(R.drawable.default_good))
                .dontAnimate()
                .into((ImageView) holder.getView(R.id.imgGoods));

        ((TextView) holder.getView(R.id.tvPrice)).setText(listBean.getOrder_type_name());
        ((TextView) holder.getView(R.id.tvTitlePrincipal)).setText("奖励：");
        ((TextView) holder.getView(R.id.tvPrincipal)).setText(listBean.getGold_reword() + "金豆");
        ((TextView) holder.getView(R.id.tvOrderSn)).setText(listBean.getOrder_sn());
        ((TextView) holder.getView(R.id.tvGoodsName)).setText(listBean.getGoods_name());
        //订单状态
        if (!StringUtils.isEmpty(listBean.getOrder_description_operation().getOrder_description().getOrder_status())) {
            ((TextView) holder.getView(R.id.tvState)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tvState)).setText(listBean.getOrder_description_operation().getOrder_description().getOrder_status());
        } else {
            ((TextView) holder.getView(R.id.tvState)).setVisibility(View.GONE);
        }
        //订单提示
        if (!StringUtils.isEmpty(listBean.getOrder_description_operation().getOrder_description().getOrder_status_txt())) {
            ((TextView) holder.getView(R.id.tvNotice)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tvNotice)).setText(listBean.getOrder_description_operation().getOrder_description().getOrder_status_txt());
        } else {
            ((TextView) holder.getView(R.id.tvNotice)).setVisibility(View.GONE);
        }

        //订单按钮
        if (listBean.getOrder_description_operation().getOrder_btn().size() > 1) {
            ((TextView) holder.getView(R.id.tvApply)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.saleAfter)).setVisibility(View.VISIBLE);

            ((TextView) holder.getView(R.id.saleAfter)).setText(listBean.getOrder_description_operation().getOrder_btn().get(0).getTxt());
            ((TextView) holder.getView(R.id.saleAfter)).setTextColor(Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(0).getFont_color()));
            ((TextView) holder.getView(R.id.saleAfter)).setBackground(getDrawable(Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(0).getColor()), Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(0).getBorder_color())));

            ((TextView) holder.getView(R.id.tvApply)).setText(listBean.getOrder_description_operation().getOrder_btn().get(1).getTxt());
            ((TextView) holder.getView(R.id.tvApply)).setTextColor(Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(1).getFont_color()));
            ((TextView) holder.getView(R.id.tvApply)).setBackground(getDrawable(Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(1).getColor()), Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(1).getBorder_color())));

            ((TextView) holder.getView(R.id.saleAfter)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button fields are read again at click time from this row's item.
                    operation(listBean.getOrder_description_operation().getOrder_btn().get(0).getName(), listBean.getOrder_description_operation().getOrder_btn().get(0).getUrl(), listBean.getBind_id(), listBean.getTrade_sn());
                }
            });
            ((TextView) holder.getView(R.id.tvApply)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The second button entry belongs to tvApply, not to saleAfter.
                    operation(listBean.getOrder_description_operation().getOrder_btn().get(1).getName(), listBean.getOrder_description_operation().getOrder_btn().get(1).getUrl(), listBean.getBind_id(), listBean.getTrade_sn());
                }
            });
        } else if (listBean.getOrder_description_operation().getOrder_btn().size() == 1) {
            ((TextView) holder.getView(R.id.saleAfter)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tvApply)).setVisibility(View.VISIBLE);

            ((TextView) holder.getView(R.id.tvApply)).setText(listBean.getOrder_description_operation().getOrder_btn().get(0).getTxt());
            ((TextView) holder.getView(R.id.tvApply)).setTextColor(Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(0).getFont_color()));
            ((TextView) holder.getView(R.id.tvApply)).setBackground(getDrawable(Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(0).getColor()), Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(0).getBorder_color())));
            ((TextView) holder.getView(R.id.tvApply)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a single button, tvApply carries entry 0.
                    operation(listBean.getOrder_description_operation().getOrder_btn().get(0).getName(), listBean.getOrder_description_operation().getOrder_btn().get(0).getUrl(), listBean.getBind_id(), listBean.getTrade_sn());
                }
            });
        } else {
            ((TextView) holder.getView(R.id.saleAfter)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tvApply)).setVisibility(View.GONE);
        }
    }

    /**
     * Ignores an empty name, "service" and "tips". "give_up" goes to the cancel listener with the
     * row's ids. Any other name opens its URL in a web page, and nothing happens when the URL is
     * empty.
     */
    private void operation(String name, String url, String bindId, String tradeSn) {
        if (!TextUtils.isEmpty(name) && !name.equals("service") && !name.equals("tips")) {
            if (name.equals("give_up")) {
                mClickListener.onClick(bindId, tradeSn);
            } else {
                if (!TextUtils.isEmpty(url)) {
                    UiHelp2.startJJWebActivity(url);
                }
            }
        }
    }

    /**
     * Button background: a fill colour, a 1-pixel border in bColor and a 10-pixel corner radius.
     */
    private GradientDrawable getDrawable(int color, int bColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(1, bColor);
        //如果将这个数值设置的比较大，则会得到圆形图片
        drawable.setCornerRadius(10);
        //矩形
        drawable.setShape(GradientDrawable.RECTANGLE);
        return drawable;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Each time the last row is bound, the listener is asked for more data; with 20 rows that
        // happens whenever position 19 is bound, including on rebinds.
        if (position == mDatas.size() - 1) {
            if (listener != null) {
                listener.onLoadMoreRequested();
            }
        }
    }
}
