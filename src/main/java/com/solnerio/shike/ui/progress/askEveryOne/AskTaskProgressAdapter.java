/*
 * Fills each task row from a list entry, wires its action buttons, and asks for the next page when
 * the last row is bound. Images load through Glide, and the status and notice lines appear only
 * when their text is non-empty. Zero to two buttons are styled from colours given in the entry.
 * Each button click goes through operation, which either hands give_up to the CancelClickListener,
 * opens the button's url in a web page, or does nothing. The load-more listener comes from
 * setListener and is separate from the click listener passed to the constructor.
 */
package com.solnerio.shike.ui.progress.askEveryOne;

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

/**
 * 社区任务
 */

public class AskTaskProgressAdapter extends CommonAdapter<OtherTypeTaskListBean.DataBean.ListBean> {

    /**
     * Called for give_up buttons with the row's bind id, trade sn and ask type; it is set only in
     * the constructor and is used without a null check, so it must not be null if give_up buttons
     * can appear.
     */
    private CancelClickListener mClickListener;

    /**
     * May stay null; when set, onBindViewHolder calls it every time the last data row is bound.
     */
    LoadMoreWrapper.OnLoadMoreListener listener;

    public void setListener(LoadMoreWrapper.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public AskTaskProgressAdapter(Context context, int layoutId, List<OtherTypeTaskListBean.DataBean.ListBean> list, CancelClickListener listener) {
        super(context, layoutId, list);
        mClickListener = listener;
    }


    /**
     * Every branch below sets visibility explicitly because rows are recycled, and a view hidden
     * for one entry would otherwise stay hidden when reused for another.
     */
    @Override
    protected void convert(ViewHolder holder, final OtherTypeTaskListBean.DataBean.ListBean listBean, final int position) {
        // The same default_good drawable serves both as the placeholder while loading and as the
        // image when loading fails.
        Glide.with(mContext).load(listBean.getPlat_img()).placeholder(mContext.getResources().getDrawable(R.drawable.default_good)).error(mContext.getResources().getDrawable(R.drawable.default_good)).dontAnimate().into((ImageView) holder.getView(R.id.imgPlat));
        ((TextView) holder.getView(R.id.tvShopName)).setText(listBean.getShop_name());
        Glide.with(mContext).load(listBean.getGoods_img()).placeholder(mContext.getResources().getDrawable(R.drawable.default_good)).error(mContext.getResources().getDrawable(R.drawable.default_good)).dontAnimate().into((ImageView) holder.getView(R.id.imgGoods));
        ((TextView) holder.getView(R.id.tvPrice)).setText(listBean.getOrder_type_name());
        ((TextView) holder.getView(R.id.tvTitlePrincipal)).setText("奖励：");
        ((TextView) holder.getView(R.id.tvPrincipal)).setText(listBean.getGold_reword() + "金豆");
        ((TextView) holder.getView(R.id.tvOrderSn)).setText(listBean.getOrder_sn());
        ((TextView) holder.getView(R.id.tvGoodsName)).setText(listBean.getGoods_name());
        // The order description operation and its order description are read without null checks,
        // so every entry is expected to carry both.
        if (!StringUtils.isEmpty(listBean.getOrder_description_operation().getOrder_description().getOrder_status())) {
            ((TextView) holder.getView(R.id.tvState)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tvState)).setText(listBean.getOrder_description_operation().getOrder_description().getOrder_status());
        } else {
            ((TextView) holder.getView(R.id.tvState)).setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(listBean.getOrder_description_operation().getOrder_description().getOrder_status_txt())) {
            ((TextView) holder.getView(R.id.tvNotice)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tvNotice)).setText(listBean.getOrder_description_operation().getOrder_description().getOrder_status_txt());
        } else {
            ((TextView) holder.getView(R.id.tvNotice)).setVisibility(View.GONE);
        }
        // With two or more buttons only the first two are used: index 0 goes to saleAfter and
        // index 1 to tvApply. Colours get "#" prepended, so "ff5000" becomes "#ff5000".
        // Color.parseColor throws IllegalArgumentException on a value it cannot parse.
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
                public void onClick(View v) {
                    // The click uses listBean as captured when the row was bound, so it acts on
                    // that entry even if the row is scrolled and rebound later.
                    operation(listBean.getOrder_description_operation().getOrder_btn().get(0).getName(), listBean.getOrder_description_operation().getOrder_btn().get(0).getUrl(), listBean.getBind_id(), listBean.getTrade_sn(), listBean.getAsk_type());
                }
            });
            ((TextView) holder.getView(R.id.tvApply)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operation(listBean.getOrder_description_operation().getOrder_btn().get(1).getName(), listBean.getOrder_description_operation().getOrder_btn().get(1).getUrl(), listBean.getBind_id(), listBean.getTrade_sn(), listBean.getAsk_type());
                }
            });
        } else if (listBean.getOrder_description_operation().getOrder_btn().size() == 1) {
            ((TextView) holder.getView(R.id.saleAfter)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tvApply)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tvApply)).setText(listBean.getOrder_description_operation().getOrder_btn().get(0).getTxt());
            ((TextView) holder.getView(R.id.tvApply)).setTextColor(Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(0).getFont_color()));
            ((TextView) holder.getView(R.id.tvApply)).setBackground(getDrawable(Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(0).getColor()), Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(0).getBorder_color())));
            ((TextView) holder.getView(R.id.tvApply)).setOnClickListener(new View.OnClickListener() {
                // With exactly one button it is shown in tvApply and saleAfter is hidden.
                @Override
                public void onClick(View v) {
                    operation(listBean.getOrder_description_operation().getOrder_btn().get(0).getName(), listBean.getOrder_description_operation().getOrder_btn().get(0).getUrl(), listBean.getBind_id(), listBean.getTrade_sn(), listBean.getAsk_type());
                }
            });
        } else {
            ((TextView) holder.getView(R.id.saleAfter)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tvApply)).setVisibility(View.GONE);
        }
    }

    /**
     * The checks run in order: an empty name, "service" or "tips" do nothing, "give_up" goes to
     * the cancel listener, and any other name opens the url only if it is non-empty. For example,
     * name "pay" with url "" does nothing.
     */
    private void operation(String name, String url, String bindId, String trade_sn, String type) {
        // The empty check runs first, so a null name never reaches name.equals.
        if (TextUtils.isEmpty(name) || name.equals("service") || name.equals("tips")) {
            // these buttons trigger no action
        } else {
            if (name.equals("give_up")) {
                mClickListener.onClick(bindId, trade_sn, type);
            } else {
                if (!TextUtils.isEmpty(url)) {
                    UiHelp2.startJJWebActivity(url);
                }
            }
        }
    }

    /**
     * Builds a rectangle filled with color1, with a 1-pixel stroke in color2 and a 10-pixel corner
     * radius.
     */
    private GradientDrawable getDrawable(int color1, int color2) {
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setColor(color1);
        myGrad.setStroke(1, color2);//边框宽度边框颜色
        myGrad.setCornerRadius(10);
        myGrad.setShape(GradientDrawable.RECTANGLE);
        return myGrad;
    }

    /**
     * super binds the row first, so convert has already filled it before a new page is requested.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // With 10 items this fires at position 9; with an empty list it never fires, since size
        // minus one is -1. It fires on every bind of that row, so the listener itself must skip
        // the request when no more pages are left.
        if (position == mDatas.size() - 1) {
            if (listener != null) {
                listener.onLoadMoreRequested();
            }
        }
    }

    /**
     * Reports a give_up click to the host along with the values needed to cancel that task.
     */
    public interface CancelClickListener {
        void onClick(String bindId, String trade_sn, String type);
    }
}
