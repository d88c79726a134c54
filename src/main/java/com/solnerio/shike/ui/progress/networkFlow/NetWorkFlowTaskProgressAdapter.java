/*
 * Binds each in-progress task row: two images loaded through Glide with a fallback drawable; shop,
 * goods, order number and reward text; optional status and notice lines; and up to two action
 * buttons styled from colors sent by the server. Button taps go through operation, which hands
 * give-up actions to the CancelClickListener supplied at construction and opens the URL for other
 * actions in a web page. Binding the last data row also calls the load-more listener, if one was
 * set, so the owner can fetch the next page.
 */
package com.solnerio.shike.ui.progress.networkFlow;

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

public class NetWorkFlowTaskProgressAdapter extends CommonAdapter<OtherTypeTaskListBean.DataBean.ListBean> {
    /**
     * Receives the bind id, trade number and ask type of the row whose give-up button was tapped;
     * it must be non-null whenever a give-up button can be tapped.
     */
    private CancelClickListener mClickListener;

    /**
     * Null until setListener is called; onBindViewHolder checks for null before calling it.
     */
    LoadMoreWrapper.OnLoadMoreListener listener;

    public void setListener(LoadMoreWrapper.OnLoadMoreListener loadMoreListener) {
        listener = loadMoreListener;
    }

    public NetWorkFlowTaskProgressAdapter(Context context, int layoutId, List<OtherTypeTaskListBean.DataBean.ListBean> datas, CancelClickListener cancelClickListener) {
        super(context, layoutId, datas);
        mClickListener = cancelClickListener;
    }


    /**
     * Called once for each row with that row's bean; because holders are recycled, every path
     * below sets the visibility of each optional view explicitly, so no state carries over from a
     * previous row.
     */
    @Override
    protected void convert(ViewHolder holder, final OtherTypeTaskListBean.DataBean.ListBean listBean, final int position) {
        //平台
        Glide.with(mContext).load(listBean.getPlat_img())
                .placeholder(mContext.getResources().getDrawable(R.drawable.default_good))
                .error(mContext.getResources().getDrawable(R.drawable.default_good))
                .dontAnimate()
                .into((ImageView) holder.getView(R.id.imgPlat));
        ((TextView) holder.getView(R.id.tvShopName)).setText(listBean.getShop_name());
        //图片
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


        // The status line appears only when the server sent a non-empty status; otherwise it is
        // removed from the layout with GONE.
        if (!StringUtils.isEmpty(listBean.getOrder_description_operation().getOrder_description().getOrder_status())) {
            ((TextView) holder.getView(R.id.tvState)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tvState)).setText(listBean.getOrder_description_operation().getOrder_description().getOrder_status());
        } else {
            ((TextView) holder.getView(R.id.tvState)).setVisibility(View.GONE);
        }


        // Same rule for the notice line: it is shown only when the status text is non-empty.
        if (!StringUtils.isEmpty(listBean.getOrder_description_operation().getOrder_description().getOrder_status_txt())) {
            ((TextView) holder.getView(R.id.tvNotice)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tvNotice)).setText(listBean.getOrder_description_operation().getOrder_description().getOrder_status_txt());
        } else {
            ((TextView) holder.getView(R.id.tvNotice)).setVisibility(View.GONE);
        }


        // With two or more buttons, entry 0 styles saleAfter and entry 1 styles tvApply, and any
        // further entries are ignored; with exactly one, only tvApply shows it; with none, both
        // are hidden. Color fields are hex digits without the leading '#', so 'ff6600' becomes
        // '#ff6600' for Color.parseColor.
        if (listBean.getOrder_description_operation().getOrder_btn().size() > 1) {
            ((TextView) holder.getView(R.id.tvApply)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.saleAfter)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.saleAfter)).setText(listBean.getOrder_description_operation().getOrder_btn().get(0).getTxt());
            ((TextView) holder.getView(R.id.saleAfter)).setTextColor(Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(0).getFont_color()));
            ((TextView) holder.getView(R.id.saleAfter)).setBackground(getDrawable(
                    Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(0).getColor()),
                    Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(0).getBorder_color())));

            ((TextView) holder.getView(R.id.tvApply)).setText(listBean.getOrder_description_operation().getOrder_btn().get(1).getTxt());
            ((TextView) holder.getView(R.id.tvApply)).setTextColor(Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(1).getFont_color()));

            ((TextView) holder.getView(R.id.tvApply)).setBackground(getDrawable(
                    Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(1).getColor()),
                    Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(1).getBorder_color())));
            ((TextView) holder.getView(R.id.saleAfter)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener reads from the final listBean captured for this bind, so a tap
                    // acts on that row's own button name, URL and ids.
                    operation(listBean.getOrder_description_operation().getOrder_btn().get(0).getName(),
                            listBean.getOrder_description_operation().getOrder_btn().get(0).getUrl(), listBean.getBind_id(), listBean.getTrade_sn(), listBean.getAsk_type());
                }
            });
            ((TextView) holder.getView(R.id.tvApply)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operation(listBean.getOrder_description_operation().getOrder_btn().get(1).getName(),
                            listBean.getOrder_description_operation().getOrder_btn().get(1).getUrl(), listBean.getBind_id(), listBean.getTrade_sn(), listBean.getAsk_type());
                }
            });
        } else if (listBean.getOrder_description_operation().getOrder_btn().size() == 1) {
            ((TextView) holder.getView(R.id.saleAfter)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tvApply)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tvApply)).setText(listBean.getOrder_description_operation().getOrder_btn().get(0).getTxt());
            ((TextView) holder.getView(R.id.tvApply)).setTextColor(Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(0).getFont_color()));
            ((TextView) holder.getView(R.id.tvApply)).setBackground(getDrawable(
                    Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(0).getColor()),
                    Color.parseColor("#" + listBean.getOrder_description_operation().getOrder_btn().get(0).getBorder_color())));
            ((TextView) holder.getView(R.id.tvApply)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operation(listBean.getOrder_description_operation().getOrder_btn().get(0).getName(),
                            listBean.getOrder_description_operation().getOrder_btn().get(0).getUrl(), listBean.getBind_id(), listBean.getTrade_sn(), listBean.getAsk_type());
                }
            });
        } else {
            ((TextView) holder.getView(R.id.saleAfter)).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tvApply)).setVisibility(View.GONE);
        }

    }

    /**
     * Checks in order: an empty name does nothing; 'service' and 'tips' do nothing; 'give_up' goes
     * to the cancel listener even when a URL is present; any other name opens its URL, but only if
     * the URL is non-empty.
     */
    private void operation(String name, String url, String bind_id, String trade_sn, String askType) {
        if (TextUtils.isEmpty(name)) return;
        if (name.equals("service") || name.equals("tips")) return;
        if (name.equals("give_up")) {
            mClickListener.onClick(bind_id, trade_sn, askType);
            return;
        }
        if (!TextUtils.isEmpty(url))
            UiHelp2.startJJWebActivity(url);
    }

    /**
     * Rounded-rectangle button background with a fill color, a 1 px border in borderColor and a 10
     * px corner radius, since GradientDrawable takes these values in pixels.
     */
    private GradientDrawable getDrawable(int color, int borderColor) {
        GradientDrawable drawable = new GradientDrawable();//创建drawable
        drawable.setColor(color);
        drawable.setStroke(1, borderColor);
        drawable.setCornerRadius(10);
        drawable.setShape(GradientDrawable.RECTANGLE);
        return drawable;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Fires when the last data row is bound, for example position 19 of 20 rows; with an empty
        // list, size minus one is -1 and never matches. It fires again every time that row is
        // rebound, so the listener has to handle repeated calls itself.
        if (position == mDatas.size() - 1) {
            if (null != listener) listener.onLoadMoreRequested();
        }
    }

    /**
     * Callback for give-up taps, carrying the row's bind id, trade number and ask type.
     */
    public interface CancelClickListener {
        void onClick(String bindId, String tradeSn, String askType);
    }


}
